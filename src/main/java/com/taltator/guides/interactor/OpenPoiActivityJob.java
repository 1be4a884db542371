/*
 * Resolves a point of interest and its city from the database of the city named by a NavCity. It
 * then posts an OpenPoiActivityEvent carrying the NavCity, City and Poi. A null or empty poiId, a
 * missing adapter or helper, a poi or city not found, or a null bus ends the run with no event.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.OpenPoiActivityEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.data.model.Poi;

import javax.inject.Inject;

public class OpenPoiActivityJob extends DefaultJob {

    @Inject
    transient Bus bus;

    @Inject
    transient CityDatabaseAdapter cityDatabase;

    private NavCity navCity;
    private String poiId;

    @Inject
    public OpenPoiActivityJob(NavCity navCity, String poiId) {
        super("OpenPoiActivityJob", false);
        this.navCity = navCity;
        this.poiId = poiId;
        GuidesApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onRun() throws Throwable {

        Poi poi = null;
        City city = null;

        // When poiId is non-empty, navCity must be non-null, since getId is then called on it
        // without a check.
        if (poiId != null && !poiId.isEmpty() && cityDatabase != null) {
            CityDatabaseHelper cityDatabaseHelper = cityDatabase.getDatabaseHelper(navCity.getId());
            if (cityDatabaseHelper != null) {
                poi = cityDatabaseHelper.getPoiDao().loadPoi(poiId);
                city = cityDatabaseHelper.getCityDao().getCity(navCity.getId());
            }
        }

        // Both lookups must succeed. For example, a poi id absent from that city's database ends
        // the run with no event.
        if (poi != null && city != null && bus != null) {
            bus.post(new OpenPoiActivityEvent(navCity, city, poi));
        }
    }
}
