/*
 * Background job that reads one page of points of interest for a city from that city's database
 * and posts them on the bus. The constructor stores the query values and fills the injected
 * collaborators from the application component. onRun gets the city's database helper and passes
 * the filter, radius, coordinate, bounding box, limit and offset to the poi DAO. It then sets each
 * returned poi's favorite flag from the city's favorite ids and posts the list in a
 * NearByPoisEvent tagged with the job tag.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.NearByPoisEvent;
import com.taltator.guides.common.pojo.BoundingBox;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.data.model.Poi;

import java.util.List;

import javax.inject.Inject;

public class GetNearByFilteredPoisJob extends DefaultJob {
  /**
   * Collaborators are transient, so Java serialization leaves them out; only the plain fields
   * below carry the query.
   */
  @Inject transient CityDatabaseAdapter cityDatabaseAdapter;
  @Inject transient FavoritesCache favoritesCache;
  @Inject transient Bus bus;
  private String cityId;
  private float latitude;
  private float longitude;
  private BoundingBox boundingBox;
  private PoiFilter poiFilter;
  private int limit;
  private float radius;
  private int offset;

  @Inject public GetNearByFilteredPoisJob(String cityId, float latitude, float longitude, BoundingBox boundingBox,
                                          PoiFilter poiFilter, int limit, float radius, int offset, String id) {
    super(id, false);
    this.cityId = cityId;
    this.latitude = latitude;
    this.longitude = longitude;
    this.boundingBox = boundingBox;
    this.poiFilter = poiFilter;
    this.limit = limit;
    this.radius = radius;
    this.offset = offset;
    // Fills the @Inject fields from the application component. There is no null check, so
    // GuidesApplication's instance must exist when the job is built.
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    CityDatabaseHelper cityDatabaseHelper = cityDatabaseAdapter.getDatabaseHelper(cityId);
    // The favorites list must not be null, because contains is called on it for every poi.
    List<String> favoritesPoiIds = favoritesCache.getFavorites(cityId);
    List<Poi> pois = cityDatabaseHelper.getPoiDao().findPois(poiFilter, radius, latitude, longitude,
        boundingBox, limit, offset);
    // Both branches set the flag, so each poi ends up marked according to the current favorites
    // whatever value it held before. contains scans the list, so the cost grows with the number of
    // pois times the number of favorites.
    for (Poi poi : pois) {
      if (favoritesPoiIds.contains(poi.getId())) {
        poi.setIsFavorite(true);
      } else {
        poi.setIsFavorite(false);
      }
    }
    // The third argument is fixed at false, where GetNearByPoisJob passes its sortedByDistance
    // value.
    bus.post(new NearByPoisEvent(jobTag, pois, false));
  }
}
