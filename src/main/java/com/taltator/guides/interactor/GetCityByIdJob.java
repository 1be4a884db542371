/*
 * Loads one City from that city's own database helper and posts it as a CityEvent under the job
 * tag.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.CityEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.model.City;

import javax.inject.Inject;

public class GetCityByIdJob extends DefaultJob {
  private String cityId;

  transient @Inject CityDatabaseAdapter cityDatabaseAdapter;
  transient @Inject Bus bus;

  @Inject public GetCityByIdJob(String jobTag, String cityId) {
    super(jobTag, false);
    this.cityId = cityId;
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    // One cityId selects both the database and the row. Whatever getCity returns is posted without
    // any check.
    City city = cityDatabaseAdapter.getDatabaseHelper(cityId).getCityDao().getCity(cityId);
    bus.post(new CityEvent(jobTag, city));
  }
}
