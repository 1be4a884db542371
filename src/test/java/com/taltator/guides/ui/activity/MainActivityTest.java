/*
 * Opens MainActivity for the seeded Paris database on a tall screen and checks its header, its tab
 * switching and its rating prompt. setUp starts StandInHosts, installs the database and saves the
 * city before any test calls openParis. The rating test stores a visit count, walks the prompt
 * through its decline and feedback buttons to RateappWebViewActivity, and submits the page's form
 * by loading its action URL. It then hands the form's result back to the main screen. tearDown
 * destroys the form first and the main screen second, since the form is started on top of it.
 */
package com.taltator.guides.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.R;
import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.util.RateappRules;

import net.mediavrog.irr.DefaultOnUserActionListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInHosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen of a seeded city, opened as the city list opens it (Navigator.openMain). A tall
 * screen, so the collections show below the category tiles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class MainActivityTest {

    /**
     * The page the feedback button must load; the rating test also downloads it to find the form's
     * action URL.
     */
    private static final String FEEDBACK_FORM = "https://www.guides.example/feedback/viewform";

    private Application app;
    private ActivityController<MainActivity> main;
    /**
     * Set only by the rating test; null in the others, which tearDown checks.
     */
    private ActivityController<RateappWebViewActivity> form;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        StandInHosts.start();
        TestData.installCityDatabase(app, "paris");
        // The city is saved before any test opens the screen, so every test starts from a saved
        // city.
        GuidesApplication.getInstance().getSharedPrefsCache().addSavedCity("paris");
    }

    @After
    public void tearDown() {
        if (form != null) {
            form.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    private MainActivity openParis() {
        main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, "paris", "Paris", "Europe")).setup();
        return main.get();
    }

    @Test
    public void openingACity_showsItsName_image_andTheDiscoverTab() throws Exception {
        final MainActivity activity = openParis();
        // Waiting for both a collection name and the city image means the collection load and the
        // image download have both finished before the header is checked.
        TestData.waitFor(() -> activity.findViewById(R.id.tv_collection_name) != null
                && ((ImageView) activity.findViewById(R.id.iv_city_image)).getDrawable() != null);

        assertEquals("Paris", ((TextView) activity.findViewById(R.id.tv_city_name)).getText().toString());
        // Only the prefix is compared, because the URL carries a query string after the file name.
        assertTrue(activity.getCityImageUrl().startsWith("https://media.travelguides.example/images/cities/paris.jpg?"));
        assertTrue(activity.findViewById(R.id.tv_tab_discover).isSelected());
        assertEquals("SIGHTS", ((TextView) activity.findViewById(R.id.category1).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theTabs_showSideBySide_andSwitchTheContentByTapping() throws Exception {
        final MainActivity activity = openParis();
        // Loaded collections show that the Discover tab is ready before the other tabs are tapped.
        TestData.waitFor(() -> activity.findViewById(R.id.tv_collection_name) != null);

        TestData.tap(activity.findViewById(R.id.tv_tab_map));
        // Each wait requires the new tab's fragment to be visible and the previous one hidden, so
        // a switch that leaves the old tab showing fails.
        TestData.waitFor(() -> shown(activity, "tab:map") && !shown(activity, "tab:discover"));
        assertTrue(activity.findViewById(R.id.tv_tab_map).isSelected());
        TestData.tap(activity.findViewById(R.id.tv_tab_favorites));
        TestData.waitFor(() -> shown(activity, "tab:favorites") && !shown(activity, "tab:map"));
        TestData.tap(activity.findViewById(R.id.tv_tab_discover));
        TestData.waitFor(() -> shown(activity, "tab:discover") && !shown(activity, "tab:favorites"));
    }

    /**
     * A tab that was never opened has no fragment under its tag and counts as not shown.
     */
    private static boolean shown(MainActivity activity, String tabTag) {
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag(tabTag);
        return tab != null && tab.isVisible();
    }

    @Test
    public void theRatePrompt_opensTheFeedbackForm_andItsAnswerReturnsToTheCityScreen() throws Exception {
        // more than twenty places looked at: the Discover tab asks for a rating
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("pref:rateme:poi_visits", 21).apply();
        // The count is written before the activity opens, so it is already stored when the screen
        // is built.
        final MainActivity activity = openParis();
        TestData.waitFor(() -> activity.findViewById(R.id.rl_ratingMe_parent) != null
                && activity.findViewById(R.id.rl_ratingMe_parent).getVisibility() == View.VISIBLE);

        // not enjoying it, but willing to say why (the header makes room for the whole prompt)
        TestData.waitFor(() -> !activity.findViewById(R.id.rl_ratingMe_parent).isLayoutRequested());
        // The prompt's buttons are found by tag inside the prompt's parent view.
        TestData.tap(activity.findViewById(R.id.rl_ratingMe_parent).findViewWithTag("irr_nudge_decline"));
        // Runs the work the decline posted, so the feedback question's accept button exists before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TestData.tap(activity.findViewById(R.id.rl_ratingMe_parent).findViewWithTag("irr_feedback_accept"));
        // Robolectric only records the started intent; the form is built below from that same
        // intent, and its result is later delivered against it.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DefaultOnUserActionListener.FEEDBACK_REQUEST, started.requestCode);
        form = Robolectric.buildActivity(RateappWebViewActivity.class, started.intent).setup();
        WebView webView = form.get().webView;
        assertEquals(FEEDBACK_FORM, shadowOf(webView).getLastLoadedUrl());

        // the form on the page is sent, which takes the web view to the form's answer page
        Matcher action = Pattern.compile("<form action=\"([^\"]+)\"").matcher(read(FEEDBACK_FORM));
        assertTrue(action.find());
        // Reports a finished page load to the web view's client before the answer URL is loaded.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        // Loading the action URL with a feedback query plays the part of sending the form; the
        // form activity is expected to finish when it sees this.
        webView.loadUrl(action.group(1) + "?feedback=More+walks");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(form.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form.get()).getResultCode());
        Intent answer = shadowOf(form.get()).getResultIntent();
        assertEquals(DefaultOnUserActionListener.FEEDBACK_REQUEST, answer.getIntExtra("RateMeAction", 0));
        // The result reaches the main screen only through this call; the count read below is what
        // it records.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, answer);
        assertEquals("answered: the prompt is not shown again", Integer.valueOf(1),
                new RateappRules().getCount("pref:rateme:apprated"));
    }

    /**
     * Downloads the whole body, because the \A delimiter matches only at the start of input, so
     * next() returns everything; an empty body throws NoSuchElementException.
     */
    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
