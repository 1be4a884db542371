/*
 * Checks that the settings page of an app started while the hosts are down shows the travel quote
 * and about page the test names call bundled. The class setup turns StandInHosts down and clears
 * InfoCache's static disk cache before any test app exists, and the class teardown brings the
 * hosts back. The single test opens the settings with SettingsTestSupport.openSettings and reads
 * the quote views. It then follows the about link's recorded intent into a SettingActivity it
 * builds itself, and inspects the HTML that activity's WebView was given.
 */
package com.taltator.guides.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.taltator.guides.R;
import com.taltator.guides.ui.activity.CityListActivity;
import com.taltator.guides.ui.activity.SettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInHosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings of an app installed and started while the hosts are down.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsOfflineTest {

    @BeforeClass
    public static void hostsDown() throws Exception {
        // down when the app starts (or, before any test has started them, not there: the app's
        // hosts then resolve to nothing)
        StandInHosts.setDown(true);
        // InfoCache holds its disk cache in a static field that lives once per process; nulling it
        // lets this class's test app open its own new cache folder instead of one left by an
        // earlier test class.
        SettingsTestSupport.forgetInfoCache();
    }

    @AfterClass
    public static void hostsUp() {
        // Without this, test classes that run later in the same JVM would start with the hosts
        // still down.
        StandInHosts.setDown(false);
    }

    @Test
    public void hostsDown_theTravelQuoteAndTheAboutPageAreTheBundledOnes() throws Exception {
        // openSettings returns only after four continent tabs exist, the last one is selected and
        // the about link is shown, so the views read below are already laid out.
        ActivityController<CityListActivity> settings = SettingsTestSupport.openSettings();
        assertEquals("\"The best souvenir is the walk you did not plan.\"",
                ((TextView) settings.get().findViewById(R.id.travel_quote)).getText().toString());
        assertEquals("— Ines Marlow", ((TextView) settings.get().findViewById(R.id.travel_quote_author)).getText().toString());

        // Robolectric records the started intent instead of launching it, so the about page must
        // be built from that intent by hand.
        settings.get().findViewById(R.id.tv_about_app).performClick();
        Intent aboutPage = shadowOf(settings.get()).getNextStartedActivity();
        ActivityController<SettingActivity> page = Robolectric.buildActivity(SettingActivity.class, aboutPage).setup();
        // Drains work the page queued on the main looper, so its HTML has been handed to the
        // WebView before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow WebView keeps the arguments of the last loadDataWithBaseURL call, and data is
        // the HTML the page loaded.
        String html = shadowOf((WebView) page.get().findViewById(R.id.wvHtml)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("City Guides helps you find your way") && html.contains("Version 1.0.7.35"));

        // Both activities are taken through the rest of their lifecycle, the page first and then
        // the settings that started it.
        page.pause().stop().destroy();
        settings.pause().stop().destroy();
    }
}
