/*
 * Searches the nav-city cache with a query string and sets each hit's download state from the
 * saved-cities list in shared preferences. It posts the hits in a SearchNavCitiesEvent that
 * carries the job's tag, the list and the query that produced it.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.SearchNavCitiesEvent;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.NavCity;

import java.util.List;

import javax.inject.Inject;

public class GetNavCitiesByNameJob extends DefaultJob {

   @Inject transient NavCityCache navCityCache;
   @Inject transient SharedPrefsCache sharedPrefsCache;
   @Inject transient Bus              bus;

   private String query;

   @Inject
   public GetNavCitiesByNameJob(String jobId, String query) {
      super(jobId, false);
      this.query = query;
      GuidesApplication.getAppComponent().getJobComponent().inject(this);
   }

   @Override
   public void onRun() throws Throwable {
      List<NavCity> cities = navCityCache.searchCities(this.query);
      List<String> savedCities = sharedPrefsCache.getSavedCities();

      // Same marking rule as the continent job. With saved ["m"] and hits m and n, m becomes
      // DOWNLOADED and n NOT_DOWNLOADED. No hits means an empty list is posted along with the
      // query.
      for(NavCity city : cities) {
         if(savedCities.contains(city.getId())) {
            city.setDownloadState(NavCity.DownloadState.DOWNLOADED);
         } else {
            city.setDownloadState(NavCity.DownloadState.NOT_DOWNLOADED);
         }
      }

      bus.post(new SearchNavCitiesEvent(this.jobTag, cities, this.query));
   }

}
