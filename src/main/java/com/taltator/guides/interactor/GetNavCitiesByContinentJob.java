/*
 * Loads one continent's navigation cities from the nav-city cache. Each city is marked DOWNLOADED
 * when its id appears in the saved-cities list from shared preferences, and NOT_DOWNLOADED
 * otherwise. The list is then posted in a NavCitiesEvent with the job's tag.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.NavCitiesEvent;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.NavCity;

import java.util.List;

import javax.inject.Inject;

public class GetNavCitiesByContinentJob extends DefaultJob {

   @Inject transient NavCityCache navCityCache;
   @Inject transient SharedPrefsCache sharedPrefsCache;
   @Inject transient Bus              bus;

   private String continent;

   @Inject
   public GetNavCitiesByContinentJob(String jobId, String continent) {
      super(jobId, false);
      this.continent = continent;
      GuidesApplication.getAppComponent().getJobComponent().inject(this);
   }

   @Override
   public void onRun() throws Throwable {
      List<NavCity> cities = navCityCache.loadCitiesByContinent(this.continent);
      List<String> savedCities = sharedPrefsCache.getSavedCities();

      // Both branches assign a state, so every city in the result carries a value taken from the
      // current saved list. For example, saved ["p"] and cities p and q give p DOWNLOADED and q
      // NOT_DOWNLOADED. An empty result skips the loop and posts an empty list.
      for(NavCity city : cities) {
         if(savedCities.contains(city.getId())) {
            city.setDownloadState(NavCity.DownloadState.DOWNLOADED);
         } else {
            city.setDownloadState(NavCity.DownloadState.NOT_DOWNLOADED);
         }
      }

      bus.post(new NavCitiesEvent(this.jobTag, cities));
   }

}
