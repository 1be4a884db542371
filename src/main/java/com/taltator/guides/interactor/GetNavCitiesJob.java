/*
 * Builds the full navigation city list and updates the notification list kept in shared
 * preferences along the way. With the staging flag set, only downloadable cities are loaded;
 * otherwise all cities are. Each city's download state comes from the saved-cities list.
 * Downloaded cities are removed from notifications, and undownloaded cities still flagged for
 * notification are collected. The full list is posted in a NavCitiesEvent, followed by a
 * NewCityEvent with the collected cities when there is at least one, both under the job's tag.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.NavCitiesEvent;
import com.taltator.guides.common.event.NewCityEvent;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.NavCity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GetNavCitiesJob extends DefaultJob {

   @Inject transient NavCityCache navCityCache;
   @Inject transient SharedPrefsCache sharedPrefsCache;
   @Inject transient Bus              bus;

   @Inject
   public GetNavCitiesJob(String jobId) {
      super(jobId, false);
      GuidesApplication.getAppComponent().getJobComponent().inject(this);
   }

   @Override public void onRun() throws Throwable {
      // Holds only cities that are not downloaded and still flagged for notification; it feeds the
      // NewCityEvent.
      List<NavCity> allCities = new ArrayList<>();
      List<NavCity> navCities;
      if (sharedPrefsCache.useStagingDb()) {
         navCities = navCityCache.loadDownloadableCities();
      } else {
         navCities = navCityCache.loadAllCities();
      }
      List<String> savedCities = sharedPrefsCache.getSavedCities();

      // Example: saved ["x"], flagged x and y, and cities x, y, z. Then x becomes DOWNLOADED and
      // its flag is removed, y becomes NOT_DOWNLOADED and is collected, and z becomes
      // NOT_DOWNLOADED but is not collected, so NewCityEvent gets [y].
      for (NavCity city : navCities) {
         if (savedCities.contains(city.getId())) {
            city.setDownloadState(NavCity.DownloadState.DOWNLOADED);
            //Already downloaded, no need to notify about it any more
            Timber.d("City id %s name %s removed from notifications", city.getId(), city.getName());
            sharedPrefsCache.removeNotifyCity(city.getId());
         } else {
            city.setDownloadState(NavCity.DownloadState.NOT_DOWNLOADED);
            if (sharedPrefsCache.isNotifyCity(city.getId())){
               Timber.d("City id %s name %s needs notifications", city.getId(), city.getName());
               allCities.add(city);
            }
         }

         // useStagingDb is read again for every city. The registerView() call is skipped on
         // staging, when there is no branch object, and for the entry named "Next City?".
         if (!sharedPrefsCache.useStagingDb() && city.getBranchUniversalObject() != null && !city.getName().equals("Next City?")) {
            city.getBranchUniversalObject().registerView();
         }
      }

      // The full list is posted first, even when empty. The second event follows only when at
      // least one city was collected.
      bus.post(new NavCitiesEvent(this.jobTag, navCities));
      if (!allCities.isEmpty()){
         bus.post(new NewCityEvent(this.jobTag, allCities));
      }
   }
}
