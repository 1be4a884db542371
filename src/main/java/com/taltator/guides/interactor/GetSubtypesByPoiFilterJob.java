/*
 * Background job that asks one city's subtype DAO for the subtypes matching a PoiFilter. It posts
 * them on the bus in a SubtypesEvent tagged with the job tag. The injected adapter and bus are
 * filled in the constructor and used only in onRun.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.SubtypesEvent;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.model.Subtype;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GetSubtypesByPoiFilterJob extends DefaultJob {
  @Inject transient CityDatabaseAdapter cityDatabaseAdapter;
  @Inject transient Bus bus;
  private String cityId;
  private PoiFilter poiFilter;

  @Inject public GetSubtypesByPoiFilterJob(String cityId, PoiFilter poiFilter, String id) {
    super(id, false);
    this.cityId = cityId;
    this.poiFilter = poiFilter;
    // Injection here requires the application instance to exist when the job is created.
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    CityDatabaseHelper cityDatabaseHelper = cityDatabaseAdapter.getDatabaseHelper(cityId);
    // The filter is passed to the DAO as it was given to the constructor.
    List<Subtype> subtypes = cityDatabaseHelper.getSubtypeDao().getSubtypesByFilter(poiFilter);
    bus.post(new SubtypesEvent(jobTag, subtypes));
    // The debug line runs only after the post succeeds; if the query or the post throws, it is not
    // logged.
    Timber.d("onRun");
  }
}
