/*
 * Background job that reads one city's neighborhoods and posts them on the bus in a
 * NeighborhoodsEvent tagged with the job tag. The cityId is used twice: to pick the city's
 * database helper, and again as the argument of the neighborhood query.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.NeighborhoodsEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.model.Neighborhood;

import java.util.List;

import javax.inject.Inject;

public class GetNeighborhoodsJob extends DefaultJob {
  @Inject transient CityDatabaseAdapter cityDatabaseAdapter;
  @Inject transient Bus bus;
  private String cityId;

  @Inject public GetNeighborhoodsJob(String cityId, String id) {
    super(id, false);
    this.cityId = cityId;
    // Injection happens in the constructor, so the application instance must exist when the job is
    // built.
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    CityDatabaseHelper dbHelper = cityDatabaseAdapter.getDatabaseHelper(cityId);
    // Unlike the poi jobs, this one sets no favorite flags; the list goes out as the DAO returns
    // it.
    List<Neighborhood> neighborhoods = dbHelper.getNeighborhoodDao().loadNeighborhoods(cityId);
    bus.post(new NeighborhoodsEvent(jobTag, neighborhoods));
  }
}
