/*
 * Background job that loads a city's top pois and posts them in a PoisByCollectionEvent, the same
 * event type the collection query uses. This job sets no favorite flags, so each poi keeps
 * whatever flag the DAO returned.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.PoisByCollectionEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.model.Poi;

import java.util.List;

import javax.inject.Inject;

public class GetPoisByTopJob extends DefaultJob {
  @Inject transient CityDatabaseAdapter cityDatabaseAdapter;
  @Inject transient Bus bus;
  private String cityId;

  @Inject public GetPoisByTopJob(String cityId, String id) {
    super(id, false);
    this.cityId = cityId;
    // The application instance must exist when the job is built, because injection runs here.
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    List<Poi> pois = cityDatabaseAdapter.getDatabaseHelper(cityId).getPoiDao().getTopPois();
    bus.post(new PoisByCollectionEvent(jobTag, pois));
  }
}
