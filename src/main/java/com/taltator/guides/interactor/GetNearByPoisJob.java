/*
 * Background job that loads up to limit pois near a coordinate from one city's database, sets each
 * one's favorite flag from that city's favorite ids, and posts the list in a NearByPoisEvent. The
 * constructor logs its arguments and injects the transient collaborators only when an application
 * instance exists. onRun needs all three collaborators to be set. sortedByDistance plays no part
 * in the query and is only carried in the event.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.NearByPoisEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.data.model.Poi;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GetNearByPoisJob extends DefaultJob {
  @Inject transient CityDatabaseAdapter cityDatabaseAdapter;
  @Inject transient FavoritesCache favoritesCache;
  @Inject transient Bus bus;
  private String cityId;
  private float latitude;
  private float longitude;
  private int limit;
  private boolean sortedByDistance;

  @Inject public GetNearByPoisJob(String cityId, float latitude, float longitude, int limit, String id,
                                  boolean sortedByDistance) {
    super(id, false);
    this.cityId = cityId;
    this.latitude = latitude;
    this.longitude = longitude;
    this.limit = limit;
    this.sortedByDistance = sortedByDistance;
    Timber.d("cityId:" + cityId + " lat:" + latitude + " lon: " + longitude + " limit: " + limit);
    // Without an application instance the injected fields stay null, so they have to be filled
    // some other way, for example by GetNearByPoisJob_MembersInjector, before onRun is called.
    if (GuidesApplication.getInstance() != null) {
      GuidesApplication.getInstance().getComponent().inject(this);
    }
  }

  @Override public void onRun() throws Throwable {
    CityDatabaseHelper cityDatabaseHelper = cityDatabaseAdapter.getDatabaseHelper(cityId);
    List<String> favoritesPoiIds = favoritesCache.getFavorites(cityId);
    // The DAO gets only the coordinate and limit; for example, limit 10 asks for at most ten pois
    // around the point.
    List<Poi> pois = cityDatabaseHelper.getPoiDao().loadNearbyPois(latitude, longitude, limit);
    // Each iteration sets the flag in one branch or the other, so a poi counts as a favorite only
    // if its id is in the city's list.
    for (Poi poi : pois) {
      if (favoritesPoiIds.contains(poi.getId())) {
        poi.setIsFavorite(true);
      } else {
        poi.setIsFavorite(false);
      }
    }
    bus.post(new NearByPoisEvent(jobTag, pois, sortedByDistance));
  }
}
