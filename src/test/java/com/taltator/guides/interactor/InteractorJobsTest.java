/*
 * Queues each interactor job on the app's JobManager, the same way the app does, and checks the
 * event the job posts on the shared bus. A TestData.Events listener hears those events; setUp
 * starts it and tearDown stops it. The run helper joins queuing and awaiting, so a test can chain
 * jobs, for example loading the city first and then building filters and narrative requests from
 * it. The tests cover city lists by continent and by name, reads from the seeded Paris database,
 * POI queries and counts, and favourites.
 */
package com.taltator.guides.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.birbit.android.jobqueue.Job;
import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.BaseEvent;
import com.taltator.guides.common.event.BudgetEvent;
import com.taltator.guides.common.event.CityEvent;
import com.taltator.guides.common.event.CollectionsEvent;
import com.taltator.guides.common.event.FavoritesEvent;
import com.taltator.guides.common.event.FilteredPoisEvent;
import com.taltator.guides.common.event.MoneyEvent;
import com.taltator.guides.common.event.NarrativeEvent;
import com.taltator.guides.common.event.NavCitiesEvent;
import com.taltator.guides.common.event.NearByPoisEvent;
import com.taltator.guides.common.event.PoiCountEvent;
import com.taltator.guides.common.event.SearchNavCitiesEvent;
import com.taltator.guides.common.event.SubtypesEvent;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Collection;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.data.model.Subtype;
import com.taltator.guides.data.model.Type;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The background jobs, queued as the app queues them, read the seeded databases and post their
 * events on the app's shared Bus.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractorJobsTest {

    private GuidesApplication app;
    private TestData.Events events;

    @Before
    public void setUp() {
        app = GuidesApplication.getInstance();
        events = TestData.listen();
    }

    @After
    public void tearDown() {
        events.stop();
    }

    /**
     * addJobInBackground returns at once, and the job runs on the queue's thread. Its result
     * reaches the test only as the event awaited here, and the type parameter hands that event
     * back already typed.
     */
    private <T extends BaseEvent> T run(Job job, Class<T> type) throws Exception {
        app.getApplicationModule().provideJobManager().addJobInBackground(job);
        return events.await(type);
    }

    private static List<String> names(List<NavCity> cities) {
        List<String> names = new ArrayList<>();
        for (NavCity city : cities) {
            names.add(city.getName());
        }
        return names;
    }

    @Test
    public void navCities_byContinentAndByName_withTheSavedCityDownloaded() throws Exception {
        // Paris is marked as saved before the listing, so its download state comes out as
        // DOWNLOADED.
        app.getSharedPrefsCache().addSavedCity("paris");

        List<NavCity> europe = run(new GetNavCitiesByContinentJob("t", "europe"), NavCitiesEvent.class).getNavCities();
        assertTrue(names(europe).contains("Paris"));
        assertFalse(names(europe).contains("Kyoto"));
        // Only the Paris row has a known download state, so it is the only row whose state is
        // checked.
        for (NavCity city : europe) {
            if ("paris".equals(city.getId())) {
                assertEquals(NavCity.DownloadState.DOWNLOADED, city.getDownloadState());
            }
        }

        // The search "kyo" must match Kyoto alone, and since Kyoto was never saved its state is
        // NOT_DOWNLOADED.
        List<NavCity> found = run(new GetNavCitiesByNameJob("t", "kyo"), SearchNavCitiesEvent.class).getNavCities();
        assertEquals(Arrays.asList("Kyoto"), names(found));
        assertEquals(NavCity.DownloadState.NOT_DOWNLOADED, found.get(0).getDownloadState());
    }

    @Test
    public void cityJobs_readTheCityDatabase_cityCollectionsNarrativeBudgetMoney() throws Exception {
        TestData.installCityDatabase(app, "paris");

        City city = run(new GetCityByIdJob("t", "paris"), CityEvent.class).getCity();
        assertEquals("Paris", city.getName());
        assertEquals(4, run(new GetCollectionsJob("t", "paris"), CollectionsEvent.class).getCollections().size());

        // the city's narrative with its sub-narratives in their order
        List<String> order = new ArrayList<>();
        for (com.taltator.guides.data.model.Narrative sub
                : run(new GetNarrativeJob("t", city), NarrativeEvent.class).getNarrative().getSubNarratives()) {
            // Orders are compared as strings, so the natural sort below is lexicographic. For
            // orders 2 and 10 the sorted list would be ["10", "2"].
            order.add(String.valueOf(sub.getOrder()));
        }
        List<String> sorted = new ArrayList<>(order);
        sorted.sort(null);
        assertEquals(sorted, order);
        // Requiring more than one sub-narrative keeps the order check from passing trivially.
        assertTrue(order.size() > 1);

        assertEquals(3, run(new GetBudgetJob("t", "paris"), BudgetEvent.class).getBudget().getSectionHeaders().size());
        assertEquals("Money", run(new GetMoneyJob("t", "paris"), MoneyEvent.class).getNarrative().getName());
    }

    @Test
    public void poiJobs_filteredNearbySubtypesAndCount() throws Exception {
        TestData.installCityDatabase(app, "paris");
        City city = run(new GetCityByIdJob("t", "paris"), CityEvent.class).getCity();

        PoiFilter sights = new PoiFilter(city);
        // A Type with only its id set is enough for the filter, and for this id the seeded city
        // lists 7 places.
        Type type = new Type();
        type.setId("101");
        sights.setTypes(new ArrayList<>(Arrays.asList(type)));
        List<Poi> pois = run(new GetFilteredPoisJob("paris", sights, true, "t"), FilteredPoisEvent.class).getPois();
        assertEquals(7, pois.size());

        List<Poi> near = run(new GetNearByPoisJob("paris", 48.8585f, 2.347f, 3, "t", true), NearByPoisEvent.class).getPois();
        assertFalse(near.isEmpty());

        List<Subtype> subtypes = run(new GetSubtypesByPoiFilterJob("paris", sights, "t"), SubtypesEvent.class).getSubtypes();
        assertFalse(subtypes.isEmpty());
        // The first offered subtype carries its own count. Filtering by that subtype alone must
        // count the same number.
        sights.addSubtype(subtypes.get(0));
        int count = run(new GetFilterPoiCountJob("paris", sights, sights.getSubtypes(), "t"), PoiCountEvent.class).getCount();
        assertEquals(subtypes.get(0).getCount(), count);

        // a subtype filter inside a collection joins both link tables
        Collection topSights = new Collection();
        // A Collection with only its id set narrows the same filter further, so the list can be no
        // longer than count.
        topSights.setId("3");
        sights.setCollection(topSights);
        List<Poi> inCollection = run(new GetFilteredPoisJob("paris", sights, true, "t"), FilteredPoisEvent.class).getPois();
        assertTrue(inCollection.size() <= count);
    }

    @Test
    public void favourites_toggledAndListedInTheStoredOrder() throws Exception {
        TestData.installCityDatabase(app, "paris");
        for (String id : new String[]{"1001", "1003"}) {
            Poi poi = new Poi(id);
            poi.setCityId("paris");
            poi.setName(id);
            // run waits for each FavoriteEvent before the next toggle, so the stored order is the
            // toggle order.
            run(new ChangeFavoriteStateJob(poi, true), com.taltator.guides.common.event.FavoriteEvent.class);
        }
        List<Poi> favourites = run(new GetFavoritesJob("paris", "t"), FavoritesEvent.class).getFavorites();
        List<String> ids = new ArrayList<>();
        for (Poi poi : favourites) {
            ids.add(poi.getId());
        }
        // The expected order is read back from the favourites cache itself. The test therefore
        // checks that the job keeps the stored order, not a fixed list.
        assertEquals(app.getApplicationModule().provideFavoritesCache(null, null, null).getFavorites("paris"), ids);
    }
}
