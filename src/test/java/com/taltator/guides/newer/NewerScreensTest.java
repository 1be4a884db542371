/*
 * Starts each newer screen with Robolectric from an Intent that carries the extras the screen
 * reads, on the seeded Paris. It then checks what the screen shows, the intents its buttons start,
 * and that close or back finishes it. Unpaid content shows a paywall. Tapping close collapses the
 * paywall to a strip, and scrollToEndAndTapAbove checks that the page's last row ends above that
 * strip. The subscription test sees the store-unavailable toast first, then hands a bought
 * Purchase to the app's billing lifecycle so the paywall hides. The countries fragment runs in a
 * bare AppCompatActivity. setUp installs the city database and a fresh WorkManager delegate before
 * each test.
 */
package com.taltator.guides.newer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.taltator.guides.R;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.TestData;
import com.taltator.guides.ui.activity.ArrivingOptionActivity;
import com.taltator.guides.ui.activity.ExperienceVideoActivity;
import com.taltator.guides.ui.activity.GettingAroundOptionActivity;
import com.taltator.guides.ui.activity.PoiActivity;
import com.taltator.guides.ui.activity.VideoPlayerActivity;
import com.taltator.guides.ui.fragment.CountriesByRegionFragment;
import com.taltator.guides.ui.viewmodel.model.ExperienceTourDataModel;
import com.taltator.guidesdatasource.cities.domain.model.CityModel;
import com.taltator.guidesdatasource.cities.domain.model.ContinentModel;
import com.taltator.guidesdatasource.cities.domain.response.experience.ExperienceResponse;
import com.taltator.guidesdatasource.narrative.domain.model.NarrativeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The newer-version screens, each started as a host would with the extras it reads, on the seeded
 * Paris: content, close/back, the intents of its actions, and the paywall of unpaid content (no
 * store app: nothing is bought unless a test has the store report a purchase).
 */
@RunWith(RobolectricTestRunner.class)
public class NewerScreensTest {

    /**
     * The same city model goes to every screen as "extra:city", and its id "paris" matches the
     * installed database.
     */
    private static final CityModel PARIS = new CityModel("paris", "Paris", "Europe");

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        TestData.installCityDatabase(context, "paris");
        // A WorkManager of its own for each test, its work run at once on the calling thread, its work
        // database in memory, much as androidx.work:work-testing's WorkManagerTestInitHelper does (that
        // artifact is served from 2.9.1 on only, not beside work-runtime 2.3.4)
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // The delegate is set before any activity is built, so screens that ask for WorkManager
        // get this instance. Every setUp replaces it, so no test sees work left over from an
        // earlier one.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    private static NarrativeModel narrative(String id, String name, String html) {
        // The sub-narratives list is left empty because these screens are given only an id, a name
        // and HTML.
        return new NarrativeModel(id, name, html, new ArrayList<>());
    }

    private static void idle() {
        // Runs everything queued on the main looper, so views that posted work updates are checked
        // in their settled state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void arrivingOption_showsNarrativeAndPoi_actionsBuildIntents_paywallForUnpaid() {
        // The option's HTML links to a place's page. That link is what the more-about row is
        // expected to show and then open in PoiActivity.
        Intent intent = new Intent(context, ArrivingOptionActivity.class)
                .putExtra("extra:city", PARIS)
                .putExtra("extra:arriving_type", narrative("331", "Getting There & Away", "<p>Two main airports.</p>"))
                .putExtra("extra:arriving_option", narrative("332", "Air",
                        "<p>From the northern airport, RER B reaches the centre.</p>"
                                + "<h2>Near the station</h2><p>See <a href=\"https://www.guides.example/poi?poiId=1001\">it</a>.</p>"));
        // try-with-resources closes the controller at the end of the block, including when an
        // assertion fails.
        try (ActivityController<ArrivingOptionActivity> controller = Robolectric.buildActivity(ArrivingOptionActivity.class, intent).setup()) {
            idle();
            ArrivingOptionActivity activity = controller.get();
            assertEquals("Air", ((TextView) activity.findViewById(R.id.arriving_tv_title)).getText().toString());
            assertEquals("Getting There & Away", ((TextView) activity.findViewById(R.id.arriving_tv_type)).getText().toString());
            assertTrue(shown(activity.findViewById(R.id.arriving_container_more_about)));
            View paywall = activity.findViewById(R.id.arriving_option_activity_paywall);
            // Before any close tap, the unpaid content shows the full paywall with its details.
            assertTrue(shown(paywall) && shown(paywall.findViewById(R.id.paywall_details)));

            activity.findViewById(R.id.arriving_tv_more_about).performClick();
            // getNextStartedActivity removes the intent it returns, so the later call reads the
            // report intent and not this one.
            assertEquals(PoiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            // close: the paywall's close first collapses it; scrolled to the end, the last row shows above the strip
            paywall.findViewById(R.id.paywall_close).performClick();
            // Idling lets the collapse finish before the strip is looked up.
            idle();
            View strip = paywall.findViewById(R.id.paywall_strip);
            assertTrue(shown(strip));
            scrollToEndAndTapAbove((ScrollView) activity.findViewById(R.id.arriving_sv), activity.findViewById(R.id.arriving_tv_report_issue), strip);
            Intent report = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, report.getAction());
            // The mail subject is the city name, a comma, then the arriving type's name.
            assertEquals("Paris, Getting There & Away", report.getStringExtra(Intent.EXTRA_SUBJECT));

            // back then leaves the screen
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void gettingAroundOption_showsNarrativeAndCarRental_reportBuildsIntent_paywallForUnpaid() {
        // One paragraph plus seven long ones make a long page, so the end-of-page check runs after
        // a real scroll.
        StringBuilder longText = new StringBuilder("<p>Trains run from about 5.30am to 1am.</p>");
        for (int i = 0; i < 7; i++) {
            longText.append("<p>Line ").append(i + 1).append(" crosses the city from one gate to the other, stopping every few hundred metres.</p>");
        }
        // putExtra with the same key replaces the short narrative that gettingAroundIntent put in.
        Intent intent = gettingAroundIntent().putExtra("extra:getting_around_option", narrative("335", "Metro & RER", longText.toString()));
        try (ActivityController<GettingAroundOptionActivity> controller = Robolectric.buildActivity(GettingAroundOptionActivity.class,
                intent).setup()) {
            idle();
            GettingAroundOptionActivity activity = controller.get();
            assertEquals("Metro & RER", ((TextView) activity.findViewById(R.id.getting_around_tv_title)).getText().toString());
            // The first child of the short-description container holds the first paragraph's text.
            assertTrue(((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.getting_around_ll_short_description)).getChildAt(0))
                    .getText().toString().startsWith("Trains run"));
            // The rent-car button is shown for the "car-rental" entry in the intent's actions
            // list.
            assertTrue(shown(activity.findViewById(R.id.getting_around_tv_action_rent_car)));
            View paywall = activity.findViewById(R.id.getting_around_activity_paywall);
            assertTrue(shown(paywall));

            // the paywall collapsed to its strip and the page scrolled to its end, the last row shows above the strip
            paywall.findViewById(R.id.paywall_close).performClick();
            idle();
            View strip = paywall.findViewById(R.id.paywall_strip);
            assertTrue(shown(strip));
            scrollToEndAndTapAbove((ScrollView) activity.findViewById(R.id.getting_around_sv), activity.findViewById(R.id.getting_around_tv_report_issue), strip);
            // Here the subject is "Paris, Metro & RER", the city name followed by the option
            // title.
            assertEquals("Paris, Metro & RER", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));

            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    /** Scrolls to the end, checks that the row ends above the collapsed paywall's strip, then taps it. */
    private static void scrollToEndAndTapAbove(ScrollView scrollView, View row, View strip) {
        // fullScroll with FOCUS_DOWN moves to the bottom. The idle after it lets scrolling and
        // layout settle before positions are read.
        scrollView.fullScroll(View.FOCUS_DOWN);
        idle();
        int[] rowTop = new int[2];
        int[] stripTop = new int[2];
        row.getLocationOnScreen(rowTop);
        strip.getLocationOnScreen(stripTop);
        // Compares screen y positions: the row's bottom is its top plus its height and must not
        // exceed the strip's top. A row at 600 that is 40 high ends at 640, which passes against a
        // strip at 640 but fails against one at 630. The message shows both numbers.
        assertTrue(rowTop[1] + row.getHeight() + " above " + stripTop[1], rowTop[1] + row.getHeight() <= stripTop[1]);
        // The row is tapped only after the check, so the intent the caller reads comes from a row
        // that was not hidden by the strip.
        TestData.tap(row);
    }

    private Intent gettingAroundIntent() {
        return new Intent(context, GettingAroundOptionActivity.class)
                .putExtra("extra:city", PARIS)
                .putExtra("extra:getting_around_option", narrative("335", "Metro & RER", "<p>Trains run from about 5.30am to 1am.</p>"))
                .putStringArrayListExtra("extra:getting_around_actions", new ArrayList<>(Collections.singletonList("car-rental")));
    }

    @Test
    public void paywall_subscribeWithoutStoreSaysSo_subscriptionBoughtOpensContent() throws Exception {
        try (ActivityController<GettingAroundOptionActivity> controller = Robolectric.buildActivity(GettingAroundOptionActivity.class,
                gettingAroundIntent()).setup()) {
            idle();
            GettingAroundOptionActivity activity = controller.get();
            View paywall = activity.findViewById(R.id.getting_around_activity_paywall);
            // With no store app, subscribing shows the store-unavailable toast and the paywall
            // stays shown.
            paywall.findViewById(R.id.paywall_subscribe).performClick();
            idle();
            assertEquals(activity.getString(R.string.paywall_store_unavailable), ShadowToast.getTextOfLatestToast());
            assertTrue(shown(paywall));

            // the store then reports the subscription bought
            String sku = activity.getString(R.string.paywall_subscription_sku);
            Purchase bought = new Purchase("{\"productIds\":[\"" + sku + "\"],\"purchaseState\":0,\"acknowledged\":true,"
                    + "\"purchaseToken\":\"token-1\"}", "signature");
            ((GuidesApplication) activity.getApplication()).getBillingClientLifecycle().onPurchasesUpdated(
                    BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                    Collections.singletonList(bought));
            idle();
            assertFalse(shown(paywall));
        }
    }

    @Test
    public void experienceVideo_loadsVideoPage_ticketsOpenTicketPage_closeFinishes_paywallStrip() {
        // The extras give the 360 page for the web view to load and the ticket page for the button
        // to open.
        Intent intent = new Intent(context, ExperienceVideoActivity.class)
                .putExtra("extra:city", PARIS)
                .putExtra("extra:360_experience", new ExperienceResponse("Seine in 360", "https://media.travelguides.example/360/seine.html"))
                .putExtra("extra:data_360_experience", new ExperienceTourDataModel("https://www.guides.example/tickets/seine", null,
                        new ArrayList<>()));
        try (ActivityController<ExperienceVideoActivity> controller = Robolectric.buildActivity(ExperienceVideoActivity.class, intent).setup()) {
            idle();
            ExperienceVideoActivity activity = controller.get();
            assertEquals("https://media.travelguides.example/360/seine.html",
                    shadowOf((android.webkit.WebView) activity.findViewById(R.id.video_web_view)).getLastLoadedUrl());
            assertEquals(activity.getString(R.string.chk_availability),
                    ((TextView) activity.findViewById(R.id.experience_tickets_tours_btn)).getText().toString());
            View paywall = activity.findViewById(R.id.experience_activity_paywall);
            // On this screen the strip is already shown without any close tap.
            assertTrue(shown(paywall) && shown(paywall.findViewById(R.id.paywall_strip)));

            activity.findViewById(R.id.experience_tickets_tours_btn).performClick();
            Intent tickets = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, tickets.getAction());
            // The tickets button opens the ticket page with ACTION_VIEW, with its URL as the
            // intent's data.
            assertEquals("https://www.guides.example/tickets/seine", tickets.getDataString());

            activity.findViewById(R.id.experience_close_btn).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void videoPlayer_showsAndPlaysCatalogVideo_backFinishes_paywallStrip() throws Exception {
        // The hosts are started first because the video's title arrives asynchronously, after the
        // screen starts.
        standin.StandInHosts.start();
        Intent intent = new Intent(context, VideoPlayerActivity.class)
                .putExtra("extra:city", PARIS)
                .putExtra("extra:video_id", "paris-intro");
        try (ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup()) {
            VideoPlayerActivity activity = controller.get();
            TextView title = activity.findViewById(R.id.video_title);
            // Each poll idles the main looper so a posted title update can land, then compares the
            // title.
            TestData.waitFor(() -> {
                idle();
                return "Paris in two minutes".contentEquals(title.getText());
            });
            assertTrue(((com.brightcove.player.view.BaseVideoView) activity.findViewById(R.id.brightcove_video_view)).isPlaying());
            assertTrue(shown(activity.findViewById(R.id.video_activity_paywall)));

            activity.findViewById(R.id.video_button_back).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void countriesByRegion_listsCountriesWithIndex_countryOpensItsCities_backPops() {
        // A bare AppCompatActivity hosts the fragment. Its FrameLayout takes the app's
        // frame_container id, so the fragment transaction can find a container.
        try (ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup()) {
            AppCompatActivity host = controller.get();
            FrameLayout container = new FrameLayout(host);
            container.setId(R.id.frame_container);
            host.setContentView(container);
            FragmentManager fragments = host.getSupportFragmentManager();
            fragments.beginTransaction()
                    .add(R.id.frame_container, CountriesByRegionFragment.Companion.newInstance(new ContinentModel("europe", "Europe"), false))
                    .addToBackStack(null)
                    .commit();
            // executePendingTransactions applies the commit now, so the fragment's views exist for
            // the checks below.
            fragments.executePendingTransactions();
            idle();
            assertEquals("Countries in Europe", ((TextView) host.findViewById(R.id.countries_region_title)).getText().toString());
            RecyclerView countries = host.findViewById(R.id.countries_region_recycler_view);
            RecyclerView letters = host.findViewById(R.id.countries_initials_recycler_view);
            // Europe in the seeded data gives one country row and one initial letter, and the
            // checks below show that country is France.
            assertEquals(1, countries.getAdapter().getItemCount());
            assertEquals(1, letters.getAdapter().getItemCount());
            // The recycler creates its row views only after it is measured and laid out. Here it
            // is measured with unspecified sizes and laid out at 480 by 800, and then its first
            // child can be read.
            countries.measure(0, 0);
            countries.layout(0, 0, 480, 800);
            View france = countries.getChildAt(0);
            assertEquals("France", ((TextView) france.findViewById(R.id.country_name)).getText().toString());

            // Tapping the France row opens the cities of France, whose title is checked once the
            // transaction has run.
            france.performClick();
            fragments.executePendingTransactions();
            assertEquals("France", ((TextView) host.findViewById(R.id.cities_country_title)).getText().toString());

            // back returns to the countries, whose toolbar's back then closes them
            host.onBackPressed();
            fragments.executePendingTransactions();
            ArrayList<View> back = new ArrayList<>();
            // The toolbar's back button is found by its content description, the app's newer_back
            // string.
            host.findViewById(R.id.countries_region_toolbar).findViewsWithText(back,
                    host.getString(R.string.newer_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            back.get(0).performClick();
            fragments.executePendingTransactions();
            // The countries fragment was itself added to the back stack, so popping it leaves the
            // container with no children.
            assertEquals(0, container.getChildCount());
        }
    }
}
