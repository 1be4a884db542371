/*
 * Checks that ImageActivity, started with only an image URL extra, loads the picture into its
 * image view and sizes that view to the whole content area. The test grants the network-state
 * permission and starts StandInHosts before building the activity. It then polls until a drawable
 * appears, and only after that compares the view's size with the content area.
 */
package com.taltator.guides.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.R;
import com.taltator.guides.TestData;
import com.taltator.guides.ui.fragment.ImageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInHosts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The full-screen image viewer. Nothing in the app opens it yet: it is started with the extra its
 * image fragment reads, a picture on the stand-in media host.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Test
    public void image_opensFullScreen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted before setup, so any network-state check made while the activity starts sees the
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        StandInHosts.start();
        Intent intent = new Intent(app, ImageActivity.class)
                .putExtra(ImageFragment.EXTRA_IMAGE_URL, "https://" + StandInHosts.MEDIA_HOST + "/images/paris/louvre.jpg");
        ActivityController<ImageActivity> viewer = Robolectric.buildActivity(ImageActivity.class, intent).setup();
        ImageView image = (ImageView) viewer.get().findViewById(R.id.iv_image);
        // Sizes are compared only once a drawable is set, so the check covers the view holding the
        // loaded picture rather than an empty view.
        TestData.waitFor(() -> image.getDrawable() != null);
        View screen = viewer.get().findViewById(android.R.id.content);
        assertEquals(screen.getWidth(), image.getWidth());
        assertEquals(screen.getHeight(), image.getHeight());
        // Runs the rest of the lifecycle inside the test, since the controller is a local variable
        // and this class has no teardown method to end it.
        viewer.pause().stop().destroy();
    }
}
