/*
 * launch() follows a chain of activities: it takes the launcher intent, builds each activity up to
 * resumed, lets the main looper drain, and passes the activity to show(). It then moves on to the
 * intent that activity started. show() prints the visible texts through the recursive printTexts
 * and draws the decor view into a numbered PNG. The second pass starts from the same launch intent
 * in the same application, so anything the first pass left behind is still there.
 */
package com.taltator.guides;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.StandInHosts;

/**
 * Run by {@link Start}, not by surefire (no Test suffix): with the stand-in hosts running, starts the
 * app twice as a user would (a first run, then the next), each time from the manifest's launcher
 * activity and on to any screen it opens, printing the visible texts of each screen and saving a
 * PNG of it (target/screen-N.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", application = com.taltator.guides.common.app.GuidesApplication.class)
public class ScreenshotRun {

    /**
     * This counter spans both passes and is never reset, so file numbers keep rising; the first
     * screen of the first run is screen-1.png.
     */
    private int screens;

    /** The hosts are up before the application is made, as a device's network is at launch. */
    @BeforeClass
    public static void startHosts() throws Exception {
        StandInHosts.start();
    }

    @Test
    public void launch() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        // The permission is granted before any activity is built, so startup code that checks it
        // already sees it granted.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        System.out.println("Application: " + application.getClass().getName());
        // This is null when the manifest has no launcher activity; the inner loop is then skipped
        // and only the run headers print.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        for (String run : new String[]{"first run", "next run"}) {
            System.out.println("== " + run);
            Intent intent = launch;
            while (intent != null) {
                // The intent needs an explicit component, because the class is loaded by name;
                // asSubclass throws ClassCastException if that class is not an Activity.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() takes the activity through create, start, postCreate, resume and
                // visible, so its views are laid out before they are drawn.
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                // This runs the tasks posted to the main looper during setup, so their effects on
                // the views show in the texts and the screenshot.
                shadowOf(Looper.getMainLooper()).idle();
                show(activity);
                // This takes only the next started intent from the shadow's queue; the chain ends
                // when an activity started none.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // An activity that called finish during setup, such as one that only forwards to another
        // screen, is marked but still captured.
        System.out.println("Activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The counter is pre-incremented, so numbering starts at 1.
        File out = new File("target/screen-" + (++screens) + ".png").getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // A view with an id gets its resource entry name appended; getResourceEntryName
                // throws Resources.NotFoundException for an id that is not a resource.
                System.out.println("  text: \"" + text + "\"  [" + view.getClass().getSimpleName()
                        + (view.getId() != View.NO_ID ? " #" + view.getResources().getResourceEntryName(view.getId()) : "")
                        + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
