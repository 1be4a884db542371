/*
 * Runs as an IntentService: each intent is handled on a worker thread, one at a time. It refreshes
 * the shared cities database and then each saved city's database. A newer cities database is
 * reopened and nav cities are reloaded in the background. Each updated city is announced on the
 * event bus.
 */
package com.taltator.guides.common.service;

import android.app.IntentService;
import android.content.Intent;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.DbDownloadSuccessEvent;
import com.taltator.guides.data.cache.DbDownloader;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.NavDatabaseHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.interactor.GetNavCitiesJob;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class UpdaterService extends IntentService {
    private final String tag = UpdaterService.class.getSimpleName();

    @Inject
    DbDownloader downloader;

    @Inject
    SharedPrefsCache sharedPrefsCache;

    @Inject
    NavDatabaseHelper navDatabaseHelper;

    @Inject
    NavCityCache navCityCache;

    @Inject
    JobManager jobManager;

    @Inject
    Bus bus;

    public UpdaterService() {
        super("UpdaterService");
        Timber.d("UpdaterService created");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("UpdaterService onCreate");

        try {
            ((GuidesApplication) getApplication()).getComponent().inject(this);
        } catch (Exception e) {
            Timber.d(e, "Failed to inject required libs");
        }
    }

    @Override
    protected synchronized void onHandleIntent(Intent intent) {
        try {
            // The saved city ids are read before any download. The loop below works on this
            // snapshot.
            List<String> cityIds = sharedPrefsCache.getSavedCities();

            Timber.d("UpdaterService Update cities.db");
            // Update the cities DB and reset it if a newer one was downloaded
            if (downloader.download("cities", true) == DbDownloader.DbDownloadState.CITY_DB_DOWNLOAD_SUCCESS) {
                Timber.d("Cities database is newer so reset the database");
                // The reopened database is handed to the cache before the reload job is queued.
                navCityCache.setDatabase(navDatabaseHelper.reopenDatabase());

                // Reload the nav cities
                jobManager.addJobInBackground(new GetNavCitiesJob(tag));
            } else {
                Timber.d("Cities database is not newer no need to reset it");
            }

            // A failed load or post for one city is caught inside the loop, so the remaining
            // cities still run. An exception thrown by download itself reaches the outer catch and
            // ends the whole pass.
            for (String cityId : cityIds) {
                if (downloader.download(cityId, true) == DbDownloader.DbDownloadState.CITY_DB_DOWNLOAD_SUCCESS) {
                    Timber.d("UpdaterService Update cityId %s", cityId);

                    // A city DB was updated so notify the event bus
                    try {
                        NavCity city = navCityCache.loadCity(cityId);
                        // Nothing is posted when the city cannot be loaded or no bus was injected.
                        if (city != null && bus != null) {
                            Timber.d("City %s was updated so trigger DbDowloadSucessEvent", cityId);
                            bus.post(new DbDownloadSuccessEvent(city));
                        }
                    } catch (Exception ex) {
                        Timber.e("Exception while updating city %s, %s", cityId, ex.toString());
                    }
                }
            }
        } catch (Exception ex) {
            Timber.d(ex, "UpdateService Failed to update DBs");
        }
    }
}
