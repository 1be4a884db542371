/*
 * Tests FilterActivity as MainActivity starts it for Paris's first category tile. setUp installs
 * and saves Paris. openSights builds MainActivity once, taps category1 and waits for seven rows.
 * openFilter selects the filter menu item and builds FilterActivity from the intent started for
 * REQUEST_FILTER. submit passes the filter's result back through receiveResult. The submit label
 * shows the live match count, which the tests poll. One test also grants location and checks that
 * near-me orders the rows by distance. tearDown destroys the filter activity before the city
 * screen.
 */
package com.taltator.guides.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.R;
import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.LocationChangeEvent;
import com.taltator.guides.ui.adapter.PoisAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import standin.StandInHosts;

import static com.taltator.guides.FavoritesTestSupport.rowTitles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The filter screen of a category list (Paris, Sights: seven places), opened from the city screen's
 * filter button, its result handed back to the city screen. A tall screen, so the whole list shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class FilterActivityTest {

    /**
     * Built once by openSights and reused for the rest of the test.
     */
    private ActivityController<MainActivity> main;
    /**
     * Replaced on every openFilter call, which destroys the previous one first.
     */
    private ActivityController<FilterActivity> filter;

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        StandInHosts.start();
        TestData.installCityDatabase(app, "paris");
        GuidesApplication.getInstance().getSharedPrefsCache().addSavedCity("paris");
    }

    @After
    public void tearDown() {
        if (filter != null) {
            filter.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void aFilterByPriceAndSubtype_showsItsCount_andNarrowsTheList_resetRestoresIt_andNoResultsCantBeSubmitted() throws Exception {
        openSights();

        openFilter();
        // With nothing chosen, the count equals the whole list: seven.
        TestData.waitFor(() -> submitLabel().equals("Show 7 results"));
        // free places (three), then two of their subtypes: Notre-Dame is both a church and a
        // monument, one place
        click(R.id.cta_free);
        // The Monument row is waited for along with the count, because subtypeRow returns null
        // until a row with that name is laid out.
        TestData.waitFor(() -> submitLabel().equals("Show 3 results") && subtypeRow("Monument") != null);
        subtypeRow("Church").performClick();
        subtypeRow("Monument").performClick();
        // The label keeps its plural wording even for one match: Show 1 results.
        TestData.waitFor(() -> submitLabel().equals("Show 1 results"));
        submit();
        TestData.waitFor(() -> rowTitles(poiList()).equals(Arrays.asList("Cathédrale Notre-Dame")));
        assertEquals("1 place", ((TextView) main.get().findViewById(R.id.tv_discover_count)).getText().toString());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tv_filter_active).getVisibility());

        // the mark follows the list: back on the collections and in a new list, nothing is filtered
        main.get().onBackPressed();
        // Idling the main looper runs any tasks the back press queued before the mark is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.get().findViewById(R.id.tv_filter_active).getVisibility());
        // main already exists, so this only taps the tile again on the same city screen.
        openSights();
        assertEquals(View.GONE, main.get().findViewById(R.id.tv_filter_active).getVisibility());

        openFilter();
        click(R.id.cta_free);
        TestData.waitFor(() -> submitLabel().equals("Show 3 results"));
        submit();
        TestData.waitFor(() -> rowTitles(poiList()).size() == 3);
        openFilter();
        // The reopened filter starts from the choice last submitted, three places; reset then
        // brings the count back to seven.
        TestData.waitFor(() -> submitLabel().equals("Show 3 results"));
        click(R.id.tv_reset);
        TestData.waitFor(() -> submitLabel().equals("Show 7 results"));
        submit();
        TestData.waitFor(() -> rowTitles(poiList()).size() == 7);
        assertEquals(View.GONE, main.get().findViewById(R.id.tv_filter_active).getVisibility());

        // no sight is in the dearest price tier
        openFilter();
        click(R.id.cta_high);
        TestData.waitFor(() -> submitLabel().equals("No results"));
        // The raw click is used instead of submit, since submit asserts RESULT_OK; with No results
        // the filter screen stays open.
        click(R.id.tv_total_submit);
        assertFalse(filter.get().isFinishing());
    }

    @Test
    public void theCityScreenAsksForTheLocation_andOnceItIsGranted_nearMeOrdersTheListByDistance() throws Exception {
        openSights();
        // Opening the city screen leaves a permission request, and it must include fine location.
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // granted, standing on the Place des Vosges
        Application app = ApplicationProvider.getApplicationContext();
        // Permission and a simulated fix are both set up before the callback, so the first
        // location event carries this point.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        TestData.simulateLocation(app, 48.8556, 2.3655);
        // Listening starts before the callback so the LocationChangeEvent it causes is not missed.
        TestData.Events events = TestData.listen();
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission reads as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // A delta of 0 demands the exact simulated latitude.
        assertEquals(48.8556, events.await(LocationChangeEvent.class).getLocation().getLatitude(), 0);
        events.stop();

        openFilter();
        click(R.id.cta_nearme);
        TestData.waitFor(() -> submitLabel().equals("Show 7 results"));
        submit();
        TestData.waitFor(() -> rowTitles(poiList()).equals(Arrays.asList("Place des Vosges", "Musée Picasso",
                "Cathédrale Notre-Dame", "Sainte-Chapelle", "Panthéon", "Musée du Louvre", "Jardin du Luxembourg")));
    }

    /** The city screen of Paris and its Sights tile's list (seven places). */
    private void openSights() throws Exception {
        // main is built only on the first call in a test; later calls just tap the tile again.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class,
                    MainActivity.createIntent(ApplicationProvider.getApplicationContext(), "paris", "Paris", "Europe")).setup();
        }
        TestData.waitFor(() -> main.get().findViewById(R.id.category1) != null);
        // Waits for category1 to exist before tapping it, then for the list to hold all seven
        // rows.
        TestData.tap(main.get().findViewById(R.id.category1));
        TestData.waitFor(() -> rowTitles(poiList()).size() == 7);
    }

    /** The city screen's filter button; the filter screen as the city screen starts it. */
    private void openFilter() {
        shadowOf(main.get()).clickMenuItem(R.id.action_filter);
        // getNextStartedActivityForResult removes the recorded start it returns, so each call sees
        // the next one. If none was recorded it returns null, and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_FILTER, started.requestCode);
        // Only one filter activity is kept alive at a time; the old one is destroyed before the
        // new one is built.
        if (filter != null) {
            filter.pause().stop().destroy();
        }
        filter = Robolectric.buildActivity(FilterActivity.class, started.intent).setup();
    }

    /** Taps the submit button; the filter screen's result goes back to the city screen. */
    private void submit() {
        click(R.id.tv_total_submit);
        ShadowActivity filterScreen = shadowOf(filter.get());
        // Submitting must set RESULT_OK before the result is forwarded.
        assertEquals(Activity.RESULT_OK, filterScreen.getResultCode());
        // receiveResult delivers the code and data to main as if the filter had returned, using
        // the filter's start intent to match the original request.
        shadowOf(main.get()).receiveResult(filter.getIntent(), filterScreen.getResultCode(), filterScreen.getResultIntent());
    }

    private void click(int id) {
        filter.get().findViewById(id).performClick();
    }

    private String submitLabel() {
        return ((TextView) filter.get().findViewById(R.id.tv_total_submit)).getText().toString();
    }

    /** The row of the filter's subtype list showing this subtype, or null. */
    private View subtypeRow(String name) {
        // Only laid-out rows are searched, so a row outside the visible area would not be found.
        RecyclerView subtypes = (RecyclerView) filter.get().findViewById(R.id.rv_subtypes);
        for (int i = 0; i < subtypes.getChildCount(); i++) {
            TextView title = (TextView) subtypes.getChildAt(i).findViewById(R.id.tv_subtype_name);
            if (title != null && name.equals(title.getText().toString())) {
                return subtypes.getChildAt(i);
            }
        }
        return null;
    }

    /** The category's POI list on the Discover tab, once it is made. */
    private RecyclerView poiList() {
        RecyclerView list = (RecyclerView) main.get().findViewById(R.id.rv_list);
        // Returns null until rv_list exists and holds a PoisAdapter, so a list with that id
        // carrying some other adapter is never read.
        return list != null && list.getAdapter() instanceof PoisAdapter ? list : null;
    }
}
