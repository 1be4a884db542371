/*
 * Looks up the image for a parent id in one city's database and posts it, with the job's tag, in
 * an ImageEvent. No check sits between the DAO call and the post, so whatever getImage returns is
 * sent as is.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.ImageEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.model.Image;

import javax.inject.Inject;

public class GetImageByParentIdJob extends DefaultJob {

   @Inject transient CityDatabaseAdapter cityDatabaseAdapter;
   @Inject transient Bus                 bus;

   private String parentId;
   private String cityId;

   /**
    * The parameter order here is jobId, cityId, parentId. All three are Strings, so a call that
    * swaps two of them still compiles.
    */
   @Inject
   public GetImageByParentIdJob(String jobId, String cityId, String parentId) {
      super(jobId, false);
      this.cityId = cityId;
      this.parentId = parentId;
      GuidesApplication.getAppComponent().getJobComponent().inject(this);
   }

   @Override public void onRun() throws Throwable {
      CityDatabaseHelper cityDatabaseHelper = cityDatabaseAdapter.getDatabaseHelper(this.cityId);
      Image image = cityDatabaseHelper.getImageDao().getImage(this.parentId);
      bus.post(new ImageEvent(this.jobTag, image));
   }

}
