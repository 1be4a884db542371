/*
 * Builds the Paris city screen on a tall qualifier and waits until the collections list shows a
 * Top Sights row. The tests then open that collection, open the first category tile, and search
 * from the toolbar action. The collections and the POI list share one RecyclerView, rv_list;
 * poiList() tells them apart by adapter type. The waits poll until the expected number of rows is
 * bound. Row lookups read only attached child views, which is why the screen height matters.
 */
package com.taltator.guides.ui.fragment;

import android.Manifest;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.R;
import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInHosts;

import static com.taltator.guides.FavoritesTestSupport.rowTitles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Discover tab of a seeded city (Paris): a collection and a category listed, and the search.
 * A tall screen, so the collections show below the category tiles and a whole category fits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class DiscoverFragmentTest {

    /**
     * Rebuilt for each test by setUp and destroyed by tearDown.
     */
    private ActivityController<MainActivity> main;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        StandInHosts.start();
        TestData.installCityDatabase(app, "paris");
        // Marks Paris as a saved city before the screen opens.
        GuidesApplication.getInstance().getSharedPrefsCache().addSavedCity("paris");
        main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, "paris", "Paris", "Europe")).setup();
        activity = main.get();
        // Collections are shown after setup returns, so the test polls until the named row is
        // attached.
        TestData.waitFor(() -> collectionRow("Top Sights") != null);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    @Test
    public void aCollection_listsItsPoisInItsOrder() throws Exception {
        collectionRow("Top Sights").performClick();
        // Polls until all four POIs of the collection are bound.
        TestData.waitFor(() -> rowTitles(poiList()).size() == 4);

        assertEquals(Arrays.asList("Musée du Louvre", "Cathédrale Notre-Dame", "Sainte-Chapelle", "Place des Vosges"),
                rowTitles(poiList()));
        assertEquals("Top Sights", text(R.id.tv_discover_title));
        assertEquals("4 places", text(R.id.tv_discover_count));
    }

    @Test
    public void aCategory_listsItsPois() throws Exception {
        activity.findViewById(R.id.category1).performClick();
        TestData.waitFor(() -> rowTitles(poiList()).size() == 7);

        assertEquals("Sights", text(R.id.tv_discover_title));
        assertEquals("7 places", text(R.id.tv_discover_count));
        // The first argument is the failure message naming the expected order.
        assertEquals("the highlights first, then by name", Arrays.asList("Cathédrale Notre-Dame", "Musée du Louvre",
                "Place des Vosges", "Sainte-Chapelle", "Jardin du Luxembourg", "Musée Picasso", "Panthéon"), rowTitles(poiList()));
    }

    @Test
    public void search_findsAPoiByName_andNothingForANameThatMatchesNone() throws Exception {
        // Clicks the toolbar action through the shadow menu, which brings up the search field
        // checked next.
        shadowOf(activity).clickMenuItem(R.id.action_main);
        EditText searchField = (EditText) activity.findViewById(R.id.et_search);
        assertEquals(View.VISIBLE, searchField.getVisibility());

        searchField.setText("louvre");
        // Results arrive after the text changes, so polling on the count avoids reading a
        // half-filled list.
        TestData.waitFor(() -> searchTitles().size() == 1);
        assertEquals(Arrays.asList("Musée du Louvre"), searchTitles());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_search_empty).getVisibility());

        searchField.setText("zanzibar");
        // Polls on the empty-state view rather than the list, because an empty list looks the same
        // before and after the search completes.
        TestData.waitFor(() -> activity.findViewById(R.id.tv_search_empty).getVisibility() == View.VISIBLE);
        assertEquals(new ArrayList<String>(), searchTitles());
    }

    /**
     * Both the collections and the POI list use this id.
     */
    private RecyclerView list() {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_list);
        return list;
    }

    /** The POI list that replaced the collections, once it is made. */
    private RecyclerView poiList() {
        RecyclerView list = list();
        // Returns null while rv_list still holds the collections, or when the view is absent.
        return list != null && list.getAdapter() instanceof com.taltator.guides.ui.adapter.PoisAdapter ? list : null;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row of the collections list that shows this collection, or null. */
    private View collectionRow(String name) {
        RecyclerView collections = list();
        // The null check in the loop condition makes a missing list return null, just like an
        // unmatched name. getChildAt reaches only attached rows, so a collection scrolled off
        // screen is not found.
        for (int i = 0; collections != null && i < collections.getChildCount(); i++) {
            TextView title = (TextView) collections.getChildAt(i).findViewById(R.id.tv_collection_name);
            // Rows without a collection name view are skipped.
            if (title != null && name.equals(title.getText().toString())) {
                return collections.getChildAt(i);
            }
        }
        return null;
    }

    private List<String> searchTitles() {
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.rv_search_results);
        List<String> titles = new ArrayList<>();
        // Reads only the attached rows, so the size is what is on screen, not the adapter count.
        for (int i = 0; i < results.getChildCount(); i++) {
            titles.add(((TextView) results.getChildAt(i).findViewById(R.id.tv_search_title)).getText().toString());
        }
        return titles;
    }
}
