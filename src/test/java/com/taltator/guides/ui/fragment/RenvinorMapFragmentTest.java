/*
 * Exercises the city screen's Map tab through RenvinorMapFragment. Tests open a seeded city,
 * switch between the Discover and Map tabs, and read the map's state straight from the fragment's
 * vMap layers, where each POI marker is a vector element with a poi_id metadata entry. A marker
 * tap is injected by pulling the event listener out of MapView by reflection and calling it as a
 * click would. The download test drives DbDownloadHelper with objects from the app's
 * ApplicationModule and follows the events that result until the map package is stored and the
 * base layer is swapped. main is per-test state, and tearDown destroys it.
 */
package com.taltator.guides.ui.fragment;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.renvinor.layers.Layer;
import com.renvinor.layers.VectorLayer;
import com.renvinor.packagemanager.PackageManager;
import com.renvinor.ui.Layers;
import com.renvinor.ui.MapEventListener;
import com.renvinor.ui.MapView;
import com.renvinor.ui.VectorElementClickInfo;
import com.renvinor.ui.VectorElementsClickInfo;
import com.renvinor.vectorelements.VectorElement;
import com.renvinor.wrappedcommons.VectorElementVector;
import com.taltator.guides.R;
import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.MapDownloadedEvent;
import com.taltator.guides.common.event.MapStatusEvent;
import com.taltator.guides.common.event.ProgressEvent;
import com.taltator.guides.common.util.DbDownloadHelper;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.di.modules.ApplicationModule;
import com.taltator.guides.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import standin.StandInHosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Map tab of the city screen (the map SDK stand-in under RenvinorMapFragment) for the seeded
 * guides: markers of the POIs the Discover tab lists, the pager of a tapped marker, and the city's
 * offline map package downloaded as a city download queues it.
 */
@RunWith(RobolectricTestRunner.class)
public class RenvinorMapFragmentTest {

    private Application app;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        StandInHosts.start();
        TestData.installCityDatabase(app, "paris");
    }

    /** The city screen of a seeded city, its Discover tab shown. */
    private void open(String cityId, String cityName, String continent) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, cityId, cityName, continent)).setup();
        // A shown category1 marks the Discover tab as ready; isShown also requires every ancestor
        // to be visible.
        TestData.waitFor(() -> shown(R.id.category1));
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void mapTab_showsMarkersOfTheListedPois_andThePagerShowsTheTappedOne_whoseCardOpensIt() throws Exception {
        open("paris", "Paris", "Europe");
        // Opens the first Discover category, whose list the Map tab then mirrors.
        main.get().findViewById(R.id.category1).performClick();
        // The count text fills once the list has loaded.
        TestData.waitFor(() -> ((TextView) main.get().findViewById(R.id.tv_discover_count)).getText().length() > 0);
        main.get().findViewById(R.id.tv_tab_map).performClick();
        // Polls until exactly seven markers are present, then compares the ids as a sorted set, so
        // their layer order does not matter.
        TestData.waitFor(() -> markerIds().size() == 7);
        assertEquals("the sights listed on the Discover tab",
                new TreeSet<>(Arrays.asList("1001", "1002", "1003", "1004", "1005", "1006", "1007")), markerIds());

        // Notre-Dame's marker is tapped (the stand-in takes no touches: the click comes as the
        // renderer would deliver it)
        listener().onVectorElementClicked(new VectorElementsClickInfo(
                Collections.singletonList(new VectorElementClickInfo(marker("1003")))));
        // a marker under the top strip is first panned into view, then taken
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        ViewPager pager = (ViewPager) main.get().findViewById(R.id.poi_pager);
        // The pager, its adapter and the page's view come up in steps, so all three are polled
        // together.
        TestData.waitFor(() -> pager.isShown() && pager.getAdapter().getCount() > 0 && currentTitle(pager) != null);
        // The page on show must be that of the tapped marker 1003, not simply the first POI.
        assertEquals("Cathédrale Notre-Dame", currentTitle(pager));

        // its card tapped opens its page
        ((MapPoiInfoFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView()
                .findViewById(R.id.vgContent).performClick();
        // The card's click starts PoiActivity, which Robolectric records rather than launches.
        android.content.Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(com.taltator.guides.ui.activity.PoiActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void mapTab_followsTheListOnShow() throws Exception {
        open("paris", "Paris", "Europe");
        main.get().findViewById(R.id.category1).performClick();
        TestData.waitFor(() -> ((TextView) main.get().findViewById(R.id.tv_discover_count)).getText().length() > 0);
        main.get().findViewById(R.id.tv_tab_map).performClick();
        // Seven markers for the sights list, as in the test above, before the list is changed.
        TestData.waitFor(() -> markerIds().size() == 7);

        // back on the Discover tab, the Eating list replaces the sights
        main.get().findViewById(R.id.tv_tab_discover).performClick();
        // Back leaves the sights list for the category choice, where category2 then shows.
        main.get().findViewById(R.id.tv_discover_back).performClick();
        TestData.waitFor(() -> shown(R.id.category2));
        main.get().findViewById(R.id.category2).performClick();
        TestData.waitFor(() -> ((TextView) main.get().findViewById(R.id.tv_discover_count)).getText().length() > 0);
        main.get().findViewById(R.id.tv_tab_map).performClick();
        // Once the Map tab is shown again, the markers become exactly the two of the new list,
        // 1008 and 1009.
        TestData.waitFor(() -> markerIds().size() == 2);
        assertEquals(new TreeSet<>(Arrays.asList("1008", "1009")), markerIds());

        // and the collections list has no POIs to show
        main.get().findViewById(R.id.tv_tab_discover).performClick();
        main.get().findViewById(R.id.tv_discover_back).performClick();
        main.get().findViewById(R.id.tv_tab_map).performClick();
        // With the collections list on show, the map drops every marker instead of keeping the
        // last list's.
        TestData.waitFor(() -> markerIds().isEmpty());
    }

    @Test
    public void cityMapPackage_downloadedAsACityDownloadQueuesIt_isStoredAndTheMapTakesIt() throws Exception {
        // Kyoto: a city without a transit map, so the download queues no picture load that could
        // outlast the test
        TestData.installCityDatabase(app, "kyoto");
        open("kyoto", "Kyoto", "Asia");
        main.get().findViewById(R.id.tv_tab_map).performClick();
        // Waits for the fragment's view and at least one layer; layer 0 is then taken as the
        // online base map.
        TestData.waitFor(() -> mapFragment() != null && mapFragment().vMap.getLayers().count() > 0);
        Layer onlineBaseMap = mapFragment().vMap.getLayers().get(0);
        // Kept to check that the swap replaces the base layer rather than adding one.
        int layerCount = mapFragment().vMap.getLayers().count();
        ApplicationModule module = GuidesApplication.getInstance().getApplicationModule();
        // Built through the app's ApplicationModule providers, with the module's bus.
        PackageManager packageManager = module.providePackageManager(module.provideBus());
        NavCity kyoto = module.provideNavCityCache(module.provideNavDatabaseHelper(), module.provideGson()).loadCity("kyoto");
        // The package id is the city's Renvinor bounding-box string; it is also the tag on the map
        // events below.
        String packageId = kyoto.getRenvinorCityBoundingBox();
        // No local package exists before the download, so the one found later can only come from
        // it.
        assertNull(packageManager.getLocalPackage(packageId));

        // Listening starts before the download is queued, so no event is missed.
        TestData.Events events = TestData.listen();
        DbDownloadHelper.download(module.provideJobManager(), module.provideSharedPrefsCache(module.provideSharedPreferences()),
                null, kyoto);
        // The first MapStatusEvent reports progress in its zoom field, which stays under 100 while
        // the package is still downloading.
        MapStatusEvent status = events.await(MapStatusEvent.class);
        assertEquals(packageId, status.getTag());
        assertTrue("progress shown before completion: " + status.getZoom(), status.getZoom() < 100);
        // A MapDownloadedEvent with the same tag marks the package done.
        assertEquals(packageId, events.await(MapDownloadedEvent.class).getTag());
        // Both conditions are needed: the package is stored, and layer 0 is a different object
        // from the saved online base map.
        TestData.waitFor(() -> packageManager.getLocalPackage(packageId) != null
                && mapFragment().vMap.getLayers().get(0) != onlineBaseMap);
        assertEquals("the base map is replaced by one drawn from the stored package", layerCount,
                mapFragment().vMap.getLayers().count());
        // the city's database (here already) is done with too
        ProgressEvent progress;
        // ProgressEvents of other sources, or of Kyoto below 100, are skipped until Kyoto reports
        // 100.
        do {
            progress = events.await(ProgressEvent.class);
        } while (!"kyoto".equals(progress.getMessage()) || progress.getProgress() != 100);
        // Stops listening so the listener does not outlive the test.
        events.stop();
    }

    private boolean shown(int id) {
        // findViewById returns null while the layout lacks the id, so that is checked before
        // isShown.
        return main.get().findViewById(id) != null && main.get().findViewById(id).isShown();
    }

    private RenvinorMapFragment mapFragment() {
        // Only a RenvinorMapFragment with a created view counts, so a map fragment that is added
        // but has no view yet yields null.
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RenvinorMapFragment && fragment.getView() != null) {
                return (RenvinorMapFragment) fragment;
            }
        }
        return null;
    }

    /** The POI markers of the map, none while it isn't there. */
    private Set<String> markerIds() {
        // Returns an empty set, not null, while there is no map, so polls on its size work before
        // the map exists.
        return mapFragment() == null ? new TreeSet<>() : markerIds(mapFragment());
    }

    /** The POI markers of a map fragment's map (its vector layers' elements with a POI id). */
    static Set<String> markerIds(RenvinorMapFragment fragment) {
        // TreeSet sorts the ids and drops duplicates, so two elements with one poi_id count once.
        Set<String> ids = new TreeSet<>();
        Layers layers = fragment.vMap.getLayers();
        for (int i = 0; i < layers.count(); i++) {
            // Only vector layers hold markers; every other layer type is skipped.
            if (layers.get(i) instanceof VectorLayer) {
                VectorElementVector elements = ((VectorLayer) layers.get(i)).getDataSource().getAll();
                for (int j = 0; j < elements.size(); j++) {
                    // Elements without a poi_id are not counted as POI markers.
                    if (elements.get(j).getMetaDataElement("poi_id") != null) {
                        ids.add(elements.get(j).getMetaDataElement("poi_id"));
                    }
                }
            }
        }
        return ids;
    }

    private VectorElement marker(String poiId) {
        Layers layers = mapFragment().vMap.getLayers();
        for (int i = 0; i < layers.count(); i++) {
            if (layers.get(i) instanceof VectorLayer) {
                VectorElementVector elements = ((VectorLayer) layers.get(i)).getDataSource().getAll();
                for (int j = 0; j < elements.size(); j++) {
                    // Calling equals on poiId copes with elements whose poi_id is null.
                    if (poiId.equals(elements.get(j).getMetaDataElement("poi_id"))) {
                        return elements.get(j);
                    }
                }
            }
        }
        // Fails the test outright when no layer has the marker, instead of returning null.
        throw new AssertionError("no marker for " + poiId);
    }

    /** The listener the map fragment gave its map view. */
    private MapEventListener listener() throws Exception {
        // The listener sits in MapView's private mapEventListener field, which is read by
        // reflection.
        Field field = MapView.class.getDeclaredField("mapEventListener");
        field.setAccessible(true);
        return (MapEventListener) field.get(mapFragment().vMap);
    }

    /** The title on the pager's page on show, or null while it has none. */
    private static String currentTitle(ViewPager pager) {
        // instantiateItem is asked for the page at the current position; until that page is a
        // MapPoiInfoFragment with a view, the method returns null.
        Object page = pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        if (page instanceof MapPoiInfoFragment && ((MapPoiInfoFragment) page).getView() != null) {
            return ((TextView) ((MapPoiInfoFragment) page).getView().findViewById(R.id.tvTitle)).getText().toString();
        }
        return null;
    }
}
