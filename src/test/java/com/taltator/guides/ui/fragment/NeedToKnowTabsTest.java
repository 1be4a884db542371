/*
 * Opens the need-to-know section of Paris on a small-phone configuration with native text
 * measuring, and checks that each tab's custom text view lays out its whole name on one line
 * within its own width. It reaches the section through NeedToKnowFragmentTest.addNeedToKnow and
 * destroys the activity itself at the end.
 */
package com.taltator.guides.ui.fragment;

import android.app.Application;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.R;
import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The need-to-know tab names of Paris on a 360 dp wide phone, their text measured as on a device
 * (native graphics). A sandbox apart from the other tests': the stand-in hosts, which set the JVM's
 * proxy, are not started here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class NeedToKnowTabsTest {

    @Test
    public void theTabNames_showWhole() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        TestData.installCityDatabase(app, "paris");
        GuidesApplication.getInstance().getSharedPrefsCache().addSavedCity("paris");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(app, "paris", "Paris", "Europe")).setup();
        TabLayout tabs = NeedToKnowFragmentTest.addNeedToKnow(main.get()).getView().findViewById(R.id.tl_ntk_tabs);
        // Advances the main looper 100 ms so the tab strip finishes layout before the text layouts
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView name = (TextView) tabs.getTabAt(i).getCustomView();
            // getLineEnd(0) equal to the text length means the first line holds every character,
            // so the name is neither wrapped nor cut short.
            assertEquals(name.getText().length(), name.getLayout().getLineEnd(0));
            // The first line's measured width must also fit inside the view, so no glyphs run past
            // its bounds.
            assertTrue(name.getLayout().getLineWidth(0) <= name.getWidth());
        }
        main.pause().stop().destroy();
    }
}
