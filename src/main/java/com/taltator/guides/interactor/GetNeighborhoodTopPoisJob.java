/*
 * Background job that loads the pois of one neighborhood from a city's database and posts them in
 * a NeighborhoodTopPoisEvent tagged with the job tag. Each poi's favorite flag is set from that
 * city's favorite ids first. The neighborhood id is passed to the same collection lookup that
 * GetPoisByCollectionJob uses, so the neighborhood is queried as a collection id.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.NeighborhoodTopPoisEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.data.model.Poi;

import java.util.List;

import javax.inject.Inject;

public class GetNeighborhoodTopPoisJob extends DefaultJob {
  @Inject transient CityDatabaseAdapter cityDatabaseAdapter;
  @Inject transient FavoritesCache favoritesCache;
  @Inject transient Bus bus;
  private String cityId;
  private String neighborhoodId;

  @Inject public GetNeighborhoodTopPoisJob(String cityId, String neighborhoodId, String id) {
    super(id, false);
    this.cityId = cityId;
    this.neighborhoodId = neighborhoodId;
    // Injection runs inside the constructor, so the application instance must exist when the job
    // is created.
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    CityDatabaseHelper cityDatabaseHelper = cityDatabaseAdapter.getDatabaseHelper(cityId);
    List<String> favoritesPoiIds = favoritesCache.getFavorites(cityId);
    // The neighborhood id is used as the collection key in this lookup.
    List<Poi> pois = cityDatabaseHelper.getPoiDao().loadPoisByCollection(neighborhoodId);
    // Each poi's flag is set in one branch or the other, so only ids in the favorites list end up
    // true.
    for (Poi poi : pois) {
      if (favoritesPoiIds.contains(poi.getId())) {
        poi.setIsFavorite(true);
      } else {
        poi.setIsFavorite(false);
      }
    }
    bus.post(new NeighborhoodTopPoisEvent(jobTag, pois));
  }
}
