/*
 * Fetches a city's long description. It opens the database helper for the city's id, looks up the
 * narrative by the long description id carried on the City object, and posts the result in a
 * NarrativeEvent with the job's tag.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.NarrativeEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Narrative;

import javax.inject.Inject;

public class GetNarrativeJob extends DefaultJob {

   @Inject transient CityDatabaseAdapter cityDatabaseAdapter;
   @Inject transient Bus                 bus;

   /**
    * The whole City is kept, not just its ids. onRun reads getId and getLongDescriptionId from it,
    * so a null city fails when the job runs, not when it is built.
    */
   private City city;

   @Inject
   public GetNarrativeJob(String jobId, City city) {
      super(jobId, false);
      this.city = city;
      GuidesApplication.getAppComponent().getJobComponent().inject(this);
   }

   @Override public void onRun() throws Throwable {
      CityDatabaseHelper cityDatabaseHelper = cityDatabaseAdapter.getDatabaseHelper(this.city.getId());
      Narrative desc = cityDatabaseHelper.getNarrativeDao().getNarrativeById(this.city.getLongDescriptionId());
      bus.post(new NarrativeEvent(this.jobTag, desc));
   }

}
