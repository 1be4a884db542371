/*
 * Loads a city's favorite POIs. Ids come from the favorites cache and rows from the city database
 * in one query; the rows are then put back in the cache's order and posted as a FavoritesEvent.
 * The constructor takes cityId before jobTag, the reverse of the sibling jobs.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.FavoritesEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.data.model.Poi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetFavoritesJob extends DefaultJob {
  private String cityId;

  transient @Inject CityDatabaseAdapter cityDatabaseAdapter;
  transient @Inject Bus bus;
  transient @Inject FavoritesCache favoritesCache;

  @Inject public GetFavoritesJob(String cityId, String jobTag) {
    super(jobTag, false);
    this.cityId = cityId;
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    CityDatabaseHelper db = cityDatabaseAdapter.getDatabaseHelper(cityId);
    List<String> poiIds = favoritesCache.getFavorites(cityId);
    // joinList turns the id list into the single argument that loadPoisByIds expects.
    List<Poi> pois = db.getPoiDao().loadPoisByIds(favoritesCache.joinList(poiIds));
    // Keep the order in which the favorites were stored
    List<Poi> orderedPois = new ArrayList<>();
    for (String id : poiIds) {
      // indexOf uses Poi.equals against a Poi built from the id alone, scanning the list each
      // time. Ids the query did not return are skipped. Example: cache order [b, a, c] with rows
      // [a, b] gives [b, a].
      int index = pois.indexOf(new Poi(id));
      if (index != -1) {
        orderedPois.add(pois.get(index));
      }
    }
    bus.post(new FavoritesEvent(jobTag, orderedPois));
  }
}
