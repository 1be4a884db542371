package com.taltator.guides.interactor;

import com.google.gson.Gson;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.util.StaticFileHelper;

import javax.inject.Inject;

/**
 * Carries a language string. Its helper, bus and Gson are injected by the constructor itself, not
 * by the caller.
 */
public class GetLanguageJob extends DefaultJob {

   @Inject transient StaticFileHelper staticFileHelper;
   @Inject transient Bus              bus;
   @Inject transient Gson             gson;

   private String language;

   @Inject
   public GetLanguageJob(String language, String jobId) {
      super(jobId, false);
      this.language = language;
      GuidesApplication.getAppComponent().getJobComponent().inject(this);
   }

   @Override
   public void onRun() throws Throwable {
   }
}
