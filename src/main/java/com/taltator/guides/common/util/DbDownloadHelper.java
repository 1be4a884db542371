/*
 * Queues the background jobs that make a city available offline: its database, the map tiles for
 * its bounding box, and its transit map when it has one. It also queues the phrasebook language
 * pack when that language is among the supported ones and has not already been saved. Each job
 * goes to the JobManager through addJobInBackground, so this method returns without waiting for
 * the queueing or the downloads.
 */
package com.taltator.guides.common.util;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.interactor.DbDownloadJob;
import com.taltator.guides.interactor.GetTransitMapJob;
import com.taltator.guides.interactor.LanguageDownloadJob;
import com.taltator.guides.interactor.MapsDownloadJob;

import timber.log.Timber;

public class DbDownloadHelper {
  public static void download(JobManager jobManager, SharedPrefsCache sharedPrefsCache,
      SupportedPhrasebookCache supportedPhrasebookCache, NavCity city) {

    // The database and map jobs are queued for every city, with no check for earlier downloads.
    jobManager.addJobInBackground(new DbDownloadJob(city));
    jobManager.addJobInBackground(new MapsDownloadJob(city.getRenvinorCityBoundingBox()));

    if (city.hasTransitMap()) {
      jobManager.addJobInBackground(new GetTransitMapJob(city.getId()));
    }

    // The language pack is considered only when the supported-language list is available.
    // sharedPrefsCache is dereferenced only inside this branch, so a null supported cache skips
    // the language step entirely and only logs the reason.
    if (supportedPhrasebookCache != null && supportedPhrasebookCache.getSupportedLanguages() != null) {
      boolean isLanguageSupported =
          supportedPhrasebookCache.getSupportedLanguages().contains(city.getLanguage());
      boolean isLanguageSaved = sharedPrefsCache.isLanguageSaved(city.getLanguage());

      // Only a supported language that is not yet saved is queued. A supported and saved language
      // logs "already downloaded". An unsupported language logs that there is no pack, and logs
      // both messages if it is also marked as saved.
      if (isLanguageSupported && !isLanguageSaved) {
        Timber.d("For city id %s language is not downloaded yet so download it %s", city.getId(),
            city.getLanguage());
        jobManager.addJobInBackground(new LanguageDownloadJob(city.getName(), city.getLanguage()));
      } else {
        if (isLanguageSaved) {
          Timber.d("For city id %s language %s is already download", city.getId(),
              city.getLanguage());
        }
        if (!isLanguageSupported) {
          Timber.d("For city id %s language %s there is no language pack", city.getId(),
              city.getLanguage());
        }
      }
    } else {
      // Both failure reasons are logged separately, so the log shows which of the two checks
      // failed.
      if (supportedPhrasebookCache == null) {
        Timber.d("supportedPhrasebook cache not initialized");
      } else if (supportedPhrasebookCache.getSupportedLanguages() == null) {
        Timber.d("supportedPhrasebookCache.getSupportedPhrasebook returned null");
      }
    }
  }
}
