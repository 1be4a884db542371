/*
 * Reads the narrative stored under the literal name "Money" in one city's database and posts it in
 * a MoneyEvent with the job's tag. The lookup name is fixed, not a parameter; only cityId varies
 * between jobs.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.MoneyEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.model.Narrative;

import javax.inject.Inject;

public class GetMoneyJob extends DefaultJob {

   @Inject transient CityDatabaseAdapter cityDatabaseAdapter;
   @Inject transient Bus                 bus;

   private String cityId;

   /**
    * Here jobId comes before cityId, and both are Strings, so swapping them at a call site still
    * compiles.
    */
   @Inject
   public GetMoneyJob(String jobId, String cityId) {
      super(jobId, false);
      this.cityId = cityId;
      GuidesApplication.getAppComponent().getJobComponent().inject(this);
   }

   @Override public void onRun() throws Throwable {
      CityDatabaseHelper cityDatabaseHelper = cityDatabaseAdapter.getDatabaseHelper(this.cityId);
      Narrative money = cityDatabaseHelper.getNarrativeDao().getNarrativeByName("Money");
      bus.post(new MoneyEvent(this.jobTag, money));
   }
}
