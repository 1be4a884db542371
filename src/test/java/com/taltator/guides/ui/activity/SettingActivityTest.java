/*
 * Opens the settings list, taps its about entry, builds the about activity from the intent that
 * tap started, and checks the HTML its web view was given and the toolbar title. setUp starts the
 * host handlers and resets the settings info cache before each test, and tearDown destroys
 * whatever was opened. openAboutPage fills both controllers, so it must run before anything reads
 * page.
 */
package com.taltator.guides.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.R;
import com.taltator.guides.TestData;
import com.taltator.guides.ui.fragment.SettingsTestSupport;
import com.taltator.guides.ui.fragment.SettingsTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInHosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The about page, opened from the settings list.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Set by openAboutPage. tearDown destroys it without a null check, so each test here has to
     * open the settings list.
     */
    private ActivityController<CityListActivity> settings;
    private ActivityController<SettingActivity> page;

    @Before
    public void setUp() throws Exception {
        StandInHosts.start();
        SettingsTestSupport.freshInfoCache(ApplicationProvider.getApplicationContext());
    }

    @After
    public void tearDown() {
        StandInHosts.setDown(false);
        if (page != null) {
            page.pause().stop().destroy();
        }
        settings.pause().stop().destroy();
    }

    @Test
    public void aboutPage_showsTheHostsPageWithTheAppVersion() throws Exception {
        final WebView html = openAboutPage();
        // Polls because the HTML may be loaded after setup returns. Until a load is recorded,
        // shownHtml gives an empty string, so the condition stays false.
        TestData.waitFor(() -> shownHtml(html).contains("About City Guides"));
        assertTrue(shownHtml(html).contains("App version 1.0.7.35"));
        // The version line must have replaced the placeholder, not merely sit beside it.
        assertFalse(shownHtml(html).contains("{APP_VERSION}"));
        assertEquals("About this app", ((TextView) page.get().findViewById(R.id.tvTitle)).getText().toString());
    }

    private WebView openAboutPage() throws Exception {
        settings = SettingsTestSupport.openSettings();
        settings.get().findViewById(R.id.tv_about_app).performClick();
        // Robolectric records the started intent instead of launching it, so the activity is built
        // from it by hand below.
        Intent aboutPage = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), aboutPage.getComponent().getClassName());
        page = Robolectric.buildActivity(SettingActivity.class, aboutPage).setup();
        // Runs the work the activity posted to the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return page.get().findViewById(R.id.wvHtml);
    }

    private static String shownHtml(WebView webView) {
        // The shadow keeps only the most recent loadDataWithBaseURL call, or null before any.
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(webView).getLastLoadDataWithBaseURL();
        return loaded == null ? "" : loaded.data;
    }
}
