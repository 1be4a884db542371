package com.taltator.guides.interactor;

import com.google.gson.Gson;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.LanguageEvent;
import com.taltator.guides.common.util.StaticFileHelper;
import com.taltator.guides.data.cache.Downloader;
import com.taltator.guides.data.model.Language.LanguageDataSchema;

import javax.inject.Inject;

import timber.log.Timber;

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

   /**
    * Reads the phrasebook of the downloaded language pack ({@code <audio dir>/<lang>/<lang>.json})
    * and posts it under the caller's tag. A language whose pack is not on the device is posted as
    * null, so the caller hears back either way.
    */
   @Override
   public void onRun() throws Throwable {
      LanguageDataSchema schema = null;
      try {
         String json = Downloader.readFile(Downloader.getAudioDir() + language + "/" + language + ".json");
         schema = gson.fromJson(json, LanguageDataSchema.class);
      } catch (Exception e) {
         Timber.w("No phrasebook for %s: %s", language, e.toString());
      }
      bus.post(new LanguageEvent(jobTag, language, schema));
   }
}
