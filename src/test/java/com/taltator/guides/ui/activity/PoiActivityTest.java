/*
 * Exercises PoiActivity over the seeded Paris database. setUp starts StandInHosts, installs the
 * database and keeps its helper for loading cities and POIs. Every activity the tests build goes
 * through open, which records its controller so tearDown can destroy them all. Most tests enter
 * through openPoi, which waits until the nearby list has rows; one test reaches the page by
 * tapping through the main screen's first category. installMapApp registers an activity for geo:
 * links, which decides whether an address tap opens the in-app map or an external map app.
 */
package com.taltator.guides.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.renvinor.layers.VectorLayer;
import com.renvinor.ui.Layers;
import com.renvinor.wrappedcommons.VectorElementVector;
import com.taltator.guides.R;
import com.taltator.guides.TestData;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.ui.fragment.RenvinorMapFragment;

import org.jsoup.Jsoup;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInHosts;

import static com.taltator.guides.FavoritesTestSupport.cityDatabase;
import static com.taltator.guides.FavoritesTestSupport.find;
import static com.taltator.guides.FavoritesTestSupport.storedIds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The POI page of the seeded Paris guide: opened from a list of the city screen, its details and
 * nearby places, the favourite button with its undo, sharing, and the POI's own map. A phone tall
 * enough for a few rows of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class PoiActivityTest {

    private Application app;
    private CityDatabaseHelper paris;
    /**
     * Every controller built by open, in opening order, so tearDown also destroys screens left
     * beneath others, such as the main screen under a POI page.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        StandInHosts.start();
        TestData.installCityDatabase(app, "paris");
        // The helper for the installed Paris database; tests load cities and POIs from it to build
        // intents and expected values.
        paris = cityDatabase("paris");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void poi_opensFromAList_withItsDetails_readMore_andNearbyPlaces() throws Exception {
        Poi louvre = paris.getPoiDao().loadPoi("1001");
        ActivityController<MainActivity> main = open(MainActivity.class,
                MainActivity.createIntent(app, "paris", "Paris", "Europe"));
        // The first category tile must be present and shown before it is clicked.
        TestData.waitFor(() -> main.get().findViewById(R.id.category1) != null && main.get().findViewById(R.id.category1).isShown());
        main.get().findViewById(R.id.category1).performClick();
        // The Louvre's name appears once the category's list has loaded its rows.
        TestData.waitFor(() -> withText(main.get().getWindow().getDecorView(), louvre.getName()) != null);
        View row = withText(main.get().getWindow().getDecorView(), louvre.getName());
        // Climbs from the name text to the view that is a direct child of the RecyclerView, so the
        // click lands on the list item rather than the inner text view.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        // The main screen only records the intent; the POI page is built from it here.
        PoiActivity page = open(PoiActivity.class, shadowOf(main.get()).getNextStartedActivity()).get();
        // Rows in the nearby list mean the page's loading has run far enough for the details
        // checked below.
        TestData.waitFor(() -> ((ViewGroup) page.findViewById(R.id.vg_places)).getChildCount() > 0);
        assertEquals("Musée du Louvre", text(page, R.id.tv_poi_name));
        assertEquals("Sights", text(page, R.id.tv_poi_type));
        // The short description holds markup, so its Jsoup plain text is the expected value.
        assertEquals(Jsoup.parse(louvre.getShortDescription()).text(), text(page, R.id.tv_about));
        assertEquals(Arrays.asList("Rue de Rivoli, 1er", "+33 1 40 00 00 01", "https://www.louvre-museum.example/",
                "Metro: Palais Royal–Musée du Louvre (lines 1, 7)"), texts((ViewGroup) page.findViewById(R.id.info_container)));
        assertEquals("the nearest places, the POI itself left out",
                Arrays.asList("Sainte-Chapelle", "Crêperie du Quartier", "Le Caveau Bleu", "Librairie du Quai",
                        "Cathédrale Notre-Dame"), titles((ViewGroup) page.findViewById(R.id.vg_places)));

        // the long description is cut short until read more is tapped
        TextView rest = (TextView) page.findViewById(R.id.tv_about2);
        // Kept so the text can be shown to grow after read more.
        String cutText = rest.getText().toString();
        assertEquals(View.VISIBLE, page.findViewById(R.id.vg_read_more_container).getVisibility());
        page.findViewById(R.id.bt_read_more).performClick();
        // One second of main-looper time runs the work the tap posted before the container and
        // text are checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, page.findViewById(R.id.vg_read_more_container).getVisibility());
        assertTrue(rest.getText().length() > cutText.length());
        assertTrue(rest.getText().toString().endsWith("the galleries fill with music."));

        // the street map under "getting there" is a picture the map SDK took of the POI's place
        TestData.waitFor(() -> ((ImageView) page.findViewById(R.id.iv_poi_map)).getDrawable() instanceof BitmapDrawable);
        // The wait above proves a BitmapDrawable is set; this also requires it to hold a bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv_poi_map)).getDrawable()).getBitmap());
    }

    @Test
    public void favourite_showsTheUndoSnackbar_andUndoTakesItBack() throws Exception {
        PoiActivity page = openPoi("1003");
        page.findViewById(R.id.fab).performClick();
        // The snackbar appearing marks the save as done, so the stored ids are read only after it.
        TestData.waitFor(() -> find(page.getWindow().getDecorView(), android.support.design.R.id.snackbar_text) != null);
        // storedIds returns the ids as one string; with a single favourite it is just that id.
        assertEquals("1003", storedIds("paris"));
        assertEquals(app.getString(R.string.favorite_saved),
                ((TextView) find(page.getWindow().getDecorView(), android.support.design.R.id.snackbar_text)).getText().toString());

        find(page.getWindow().getDecorView(), android.support.design.R.id.snackbar_action).performClick();
        // Waits on the presenter's favourite state before reading storage again.
        TestData.waitFor(() -> !page.presenter.isFavorite());
        // After undo, storage may hold null when no favourite is left, or a string without 1003;
        // either passes.
        assertTrue(storedIds("paris") == null || !storedIds("paris").contains("1003"));
    }

    @Test
    public void share_buildsTheChooser() throws Exception {
        PoiActivity page = openPoi("1003");
        // clickMenuItem calls the activity's options-menu handler directly.
        shadowOf(page).clickMenuItem(R.id.item_share);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The expected text comes from the same format string, filled with the POI's name and id.
        assertEquals(String.format(app.getString(R.string.item_share), "Cathédrale Notre-Dame", "1003"),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void poiMap_showsItsMarker_andDirectionsGoToAMapApp() throws Exception {
        // Installed first, so the map's directions item finds an activity for geo: links.
        installMapApp();

        PoiActivity page = openPoi("1002");
        page.findViewById(R.id.v_poi_map_click).performClick();
        Intent mapIntent = shadowOf(page).getNextStartedActivity();
        PoiMapActivity map = open(PoiMapActivity.class, mapIntent).get();
        // Markers appear once the map fragment has loaded; the POI's own marker should be the only
        // one.
        TestData.waitFor(() -> markers(map).size() == 1);
        assertEquals(Arrays.asList("1002"), markers(map));

        shadowOf(map).clickMenuItem(R.id.miDirections);
        // Read from the application's shadow rather than from the map activity's.
        Intent directions = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The geo query carries the POI's latitude and longitude to six decimals, followed by its
        // name in parentheses.
        assertEquals(Uri.parse("geo:0,0?q=48.855400,2.345000(Sainte-Chapelle)"), directions.getData());
    }

    @Test
    public void poiWithoutAPlace_hasNoMapGettingThereOrNearbySection() throws Exception {
        City city = paris.getCityDao().getCity("paris");
        // POI 1015 is opened directly, not through openPoi: it has no nearby places, so the wait
        // in openPoi would never be met.
        PoiActivity page = open(PoiActivity.class, PoiActivity.createIntent(app, city, paris.getPoiDao().loadPoi("1015"))).get();
        // With no view expected to fill in, a fixed second of looper time replaces a condition
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Paris Food Walk", text(page, R.id.tv_poi_name));
        assertEquals(View.GONE, page.findViewById(R.id.vg_getting_there_container).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.vg_nearby_container).getVisibility());
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.vg_places)).getChildCount());
        assertEquals("no address or transport rows", Arrays.asList("+33 1 40 00 00 15", "https://www.parisfoodwalk.example/"),
                texts((ViewGroup) page.findViewById(R.id.info_container)));
        assertEquals(View.GONE, page.findViewById(R.id.vg_read_more_container).getVisibility());
    }

    @Test
    public void addressRow_opensTheInAppMapWithoutAMapApp_andDirectionsWithOne() throws Exception {
        PoiActivity page = openPoi("1002");
        View address = withText(page.getWindow().getDecorView(), "8 Boulevard du Palais, 1er");
        address.performClick();
        // With no app registered for geo: links, the address row starts the in-app map.
        assertEquals(PoiMapActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        installMapApp();
        // The same row is tapped again after the install; now that an app handles geo: links, the
        // tap starts a geo: intent.
        address.performClick();
        assertEquals(Uri.parse("geo:0,0?q=48.855400,2.345000(Sainte-Chapelle)"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void recreatedPage_showsItsNearbyPlacesOnceAgain() throws Exception {
        City city = paris.getCityDao().getCity("paris");
        ActivityController<PoiActivity> controller = open(PoiActivity.class,
                PoiActivity.createIntent(app, city, paris.getPoiDao().loadPoi("1002")));
        TestData.waitFor(() -> ((ViewGroup) controller.get().findViewById(R.id.vg_places)).getChildCount() > 0);
        List<String> nearby = titles((ViewGroup) controller.get().findViewById(R.id.vg_places));
        // recreate builds a new PoiActivity from the same intent; controller.get() then returns
        // that new instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(nearby, titles((ViewGroup) controller.get().findViewById(R.id.vg_places)));
        assertEquals("Sainte-Chapelle", text(controller.get(), R.id.tv_poi_name));
        // The map picture must also come back after recreation.
        TestData.waitFor(() -> ((ImageView) controller.get().findViewById(R.id.iv_poi_map)).getDrawable() instanceof BitmapDrawable);
    }

    private void installMapApp() {
        // Only the intent filter registered below matters; no code runs behind this component.
        ComponentName mapApp = new ComponentName("maps.example", "maps.example.MapActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mapApp);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit intents passed to startActivity match only filters that carry CATEGORY_DEFAULT,
        // so without it the geo: link would find no handler.
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mapApp, geo);
    }

    /** The POI page as the app opens it for a POI of the seeded Paris guide. */
    private PoiActivity openPoi(String poiId) throws Exception {
        City city = paris.getCityDao().getCity("paris");
        PoiActivity page = open(PoiActivity.class, PoiActivity.createIntent(app, city, paris.getPoiDao().loadPoi(poiId))).get();
        // A POI with no nearby places never meets this wait; such a POI has to be opened directly.
        TestData.waitFor(() -> ((ViewGroup) page.findViewById(R.id.vg_places)).getChildCount() > 0);
        return page;
    }

    private <T extends android.app.Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start, post-create, resume and visible before
        // the controller is recorded.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** The POIs the map fragment of the activity (the map SDK stand-in) has markers for. */
    static List<String> markers(android.support.v4.app.FragmentActivity activity) {
        // Collects each POI id once, in layer and element order, from every RenvinorMapFragment
        // that has a view.
        List<String> poiIds = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A map fragment without a view has no map to read and is skipped.
            if (fragment instanceof RenvinorMapFragment && fragment.getView() != null) {
                Layers layers = ((com.renvinor.ui.MapView) fragment.getView().findViewById(R.id.v_map)).getLayers();
                for (int i = 0; i < layers.count(); i++) {
                    // Only vector layers are read for markers; every other layer is skipped.
                    if (layers.get(i) instanceof VectorLayer) {
                        VectorElementVector elements = ((VectorLayer) layers.get(i)).getDataSource().getAll();
                        for (int j = 0; j < elements.size(); j++) {
                            // Elements without poi_id metadata are ignored, and an id seen in an
                            // earlier layer is not added again.
                            String poiId = elements.get(j).getMetaDataElement("poi_id");
                            if (poiId != null && !poiIds.contains(poiId)) {
                                poiIds.add(poiId);
                            }
                        }
                    }
                }
            }
        }
        return poiIds;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the info rows, top to bottom. */
    private static List<String> texts(ViewGroup rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row's content group may hold several text views; every one is added, so a
            // single row can contribute more than one string.
            ViewGroup content = (ViewGroup) rows.getChildAt(i).findViewById(R.id.content);
            for (int j = 0; j < content.getChildCount(); j++) {
                texts.add(((TextView) content.getChildAt(j)).getText().toString());
            }
        }
        return texts;
    }

    private static List<String> titles(ViewGroup places) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < places.getChildCount(); i++) {
            // One title per nearby row, in row order.
            titles.add(((TextView) places.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /** The shown text view under root with this text, or null. */
    static View withText(View root, String text) {
        // isShown requires the view and all of its ancestors to be visible, so text in hidden
        // parts of the screen is not matched.
        return find(root, view -> view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString()));
    }
}
