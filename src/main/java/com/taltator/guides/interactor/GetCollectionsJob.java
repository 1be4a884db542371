/*
 * Fetches the Collection list from the given city's database and posts it as a CollectionsEvent
 * under the job tag, without filtering or sorting it.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.CollectionsEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.model.Collection;

import java.util.List;

import javax.inject.Inject;

public class GetCollectionsJob extends DefaultJob {
  private String cityId;

  transient @Inject CityDatabaseAdapter cityDatabaseAdapter;
  transient @Inject Bus bus;

  @Inject public GetCollectionsJob(String jobTag, String cityId) {
    super(jobTag, false);
    this.cityId = cityId;
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    List<Collection> collectionsList =
        cityDatabaseAdapter.getDatabaseHelper(cityId).getCollectionDao().getAll();
    bus.post(new CollectionsEvent(jobTag, collectionsList));
  }
}
