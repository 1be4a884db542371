/*
 * Background job that loads the pois of one collection from a city's database and posts them in a
 * PoisByCollectionEvent tagged with the job tag. Each poi's favorite flag is set from that city's
 * favorite ids first. The cityId picks both the database helper and the favorites list, so both
 * describe the same city.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.PoisByCollectionEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.data.model.Poi;

import java.util.List;

import javax.inject.Inject;

public class GetPoisByCollectionJob extends DefaultJob {
  @Inject transient CityDatabaseAdapter cityDatabaseAdapter;
  @Inject transient FavoritesCache favoritesCache;
  @Inject transient Bus bus;
  private String collectionId;
  private String cityId;

  @Inject public GetPoisByCollectionJob(String cityId, String collectionId, String id) {
    super(id, false);
    this.cityId = cityId;
    this.collectionId = collectionId;
    // Constructor-time injection needs the application instance to exist when the job is created.
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    CityDatabaseHelper cityDatabaseHelper = cityDatabaseAdapter.getDatabaseHelper(cityId);
    // The favorites list must not be null, since contains is called on it for each poi.
    List<String> favoritesPoiIds = favoritesCache.getFavorites(cityId);
    List<Poi> pois = cityDatabaseHelper.getPoiDao().loadPoisByCollection(collectionId);
    // Both branches write the flag, so no earlier value survives and only ids in the favorites
    // list end up true.
    for (Poi poi : pois) {
      if (favoritesPoiIds.contains(poi.getId())) {
        poi.setIsFavorite(true);
      } else {
        poi.setIsFavorite(false);
      }
    }
    bus.post(new PoisByCollectionEvent(jobTag, pois));
  }
}
