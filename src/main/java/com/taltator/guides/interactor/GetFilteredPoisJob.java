/*
 * Queries one city's database for points of interest matching the filter and marks each result as
 * a favorite or not, using that city's favorites list. It then posts the marked list on the bus
 * with the job's tag and the withFavorites flag. The flag only travels in the event; the query
 * itself uses just the filter.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.FilteredPoisEvent;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.data.model.Poi;

import java.util.List;

import javax.inject.Inject;

public class GetFilteredPoisJob extends DefaultJob {

   @Inject transient CityDatabaseAdapter cityDatabaseAdapter;
   @Inject transient FavoritesCache      favoritesCache;
   @Inject transient Bus                 bus;

   private transient PoiFilter poiFilter;
   private String              cityId;
   private boolean             withFavorites;

   @Inject
   public GetFilteredPoisJob(String cityId, PoiFilter poiFilter, boolean withFavorites, String jobId) {
      super(jobId, false);
      this.poiFilter = poiFilter;
      this.cityId = cityId;
      this.withFavorites = withFavorites;
      GuidesApplication.getAppComponent().getJobComponent().inject(this);
   }

   @Override public void onRun() throws Throwable {
      CityDatabaseHelper cityDatabaseHelper = cityDatabaseAdapter.getDatabaseHelper(this.cityId);
      List<String> favorites = favoritesCache.getFavorites(cityId);
      List<Poi> pois = cityDatabaseHelper.getPoiDao().findPois(poiFilter);

      // Both branches set the flag, so any value already on a poi object is overwritten. For
      // example, favorites ["a"] and pois with ids a and b give a true and b false. An empty query
      // result skips the loop and posts an empty list.
      for(Poi poi : pois) {
         if(favorites.contains(poi.getId())) {
            poi.setIsFavorite(true);
         } else {
            poi.setIsFavorite(false);
         }
      }

      bus.post(new FilteredPoisEvent(this.jobTag, pois, this.withFavorites));
   }

}
