/*
 * Counts matches for a PoiFilter and a subtype list in the given city's database and posts the
 * number as a PoiCountEvent. As in GetFavoritesJob, the tag is the last constructor argument.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.PoiCountEvent;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.model.Subtype;

import java.util.List;

import javax.inject.Inject;

public class GetFilterPoiCountJob extends DefaultJob {
  private String cityId;
  private PoiFilter filter;
  private List<Subtype> subtypes;

  transient @Inject CityDatabaseAdapter cityDatabaseAdapter;
  transient @Inject Bus bus;

  @Inject public GetFilterPoiCountJob(String cityId, PoiFilter filter, List<Subtype> subtypes,
      String jobTag) {
    super(jobTag, false);
    this.cityId = cityId;
    this.filter = filter;
    this.subtypes = subtypes;
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    // The filter and subtypes go to the subtype DAO unchanged, and its count is posted as is.
    int count =
        cityDatabaseAdapter.getDatabaseHelper(cityId)
            .getSubtypeDao()
            .countSubtypes(filter, subtypes);
    bus.post(new PoiCountEvent(jobTag, count));
  }
}
