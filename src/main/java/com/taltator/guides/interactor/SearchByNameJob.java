/*
 * Runs one text query against a single city's database and posts the combined hits on the bus,
 * tagged with the job tag so the caller can match results to its request. Results are appended in
 * a fixed order: neighborhoods, category types, tags, POIs matched by name, then POIs matched by
 * description.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.SearchResultsEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.model.Poi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchByNameJob extends DefaultJob {

    @Inject transient CityDatabaseAdapter cityDatabaseAdapter;
    @Inject transient Bus bus;

    private String cityId;
    private String query;

    @Inject
    public SearchByNameJob(String cityId, String jobTag, String query) {
        super(jobTag, false);
        this.cityId = cityId;
        this.query = query;
        GuidesApplication.getInstance().getComponent().inject(this);
    }

    @Override public void onRun() throws Throwable {

        CityDatabaseHelper cityDatabaseHelper = cityDatabaseAdapter.getDatabaseHelper(cityId);
        List results = new ArrayList<>();
        results.addAll(cityDatabaseHelper.getNeighborhoodDao().searchByName(query));
        results.addAll(cityDatabaseHelper.getCategoryDao().searchTypesByName(query));
        results.addAll(cityDatabaseHelper.getTagDao().searchByName(query));
        List<Poi> poiResults = cityDatabaseHelper.getPoiDao().searchPoisByName(query);
        results.addAll(poiResults);
        // second POI query; entries already found above are skipped
        List<Poi> poisOrderedByRating = cityDatabaseHelper.getPoiDao().searchPoisByDescription(query);
        // This relies on Poi equality. For example, if the name search finds A and B and the
        // description search finds B and C, only C is appended, so B is listed once. The call also
        // changes the list the DAO returned.
        poisOrderedByRating.removeAll(poiResults);
        results.addAll(poisOrderedByRating);

        bus.post(new SearchResultsEvent(jobTag, results));
    }

}
