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

/**
 * Loads pois for a list of ids and posts them as a FavoritesEvent, without favorite flags.
 */
public class GetPoisFromIdsJob extends DefaultJob {
  @Inject transient CityDatabaseAdapter cityDatabaseAdapter;
  @Inject transient FavoritesCache favoritesCache;
  @Inject transient Bus bus;
  private String cityId;
  private List<String> poiIds;

  @Inject public GetPoisFromIdsJob(String id, String cityId, List<String> poiIds) {
    super(id, false);
    this.cityId = cityId;
    this.poiIds = poiIds;
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    CityDatabaseHelper cityDatabaseHelper = cityDatabaseAdapter.getDatabaseHelper(cityId);
    // The ids reach the query in the form that favoritesCache.serializeList produces.
    String serializedList = favoritesCache.joinList(poiIds);
    List<Poi> pois = cityDatabaseHelper.getPoiDao().loadPoisByIds(serializedList);
    List<Poi> returnPois = new ArrayList<>();
    // Return the pois in the order of the requested ids
    for (String poiId : poiIds) {
      // Ids missing from the result (no coordinates, or not in this city) are skipped.
      // Duplicate ids yield the same poi twice.
      int index = pois.indexOf(new Poi(poiId));
      if (index != -1) {
        returnPois.add(pois.get(index));
      }
    }
    bus.post(new FavoritesEvent(jobTag, returnPois));
  }
}
