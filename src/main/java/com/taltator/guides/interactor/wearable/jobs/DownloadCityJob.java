/*
 * Answers a watch's request to download the city guide for its position. onRun takes the first
 * listed city whose bounding box holds the point and posts a DownloadCityResponseEvent under the
 * job tag. The code is 0 when no city matched, 1 when the city is already saved, and 2 when it is
 * not. For an unsaved city that is not already downloading, the job starts the download and
 * registers on the bus. The later DbDownloadSuccessEvent for that city marks it saved and sends a
 * second response with code 1. The phrasebook cache comes asynchronously from an observable
 * subscribed in the constructor.
 */
package com.taltator.guides.interactor.wearable.jobs;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.DbDownloadSuccessEvent;
import com.taltator.guides.common.event.DownloadCityResponseEvent;
import com.taltator.guides.common.pojo.BoundingBox;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.DbDownloadHelper;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.interactor.DefaultJob;
import com.taltator.guides.interactor.wearable.protocol.DownloadCityRequest;
import com.taltator.guides.interactor.wearable.protocol.DownloadCityResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

import timber.log.Timber;

public class DownloadCityJob extends DefaultJob {
    @Inject transient JobManager jobManager;
    @Inject transient NavCityCache navCityCache;
    @Inject transient SharedPrefsCache sharedPrefsCache;
    @Inject transient CityDatabaseAdapter cityDatabaseAdapter;
    @Inject transient Bus bus;
    @Inject transient AnalyticsHelper analyticsHelper;

    /**
     * Set only in the observer's onNext, so this stays null until the observable emits, and a
     * download started before that is given null.
     */
    SupportedPhrasebookCache supportedPhrasebookCache;

    @Inject Observable<SupportedPhrasebookCache> phrasebookObservable;

    private DownloadCityRequest downloadCityRequest;

    /**
     * Id of the city whose download this job started; the success handler ignores events for any
     * other city.
     */
    private String pendingCityId;

    @Inject public DownloadCityJob(DownloadCityRequest cityRequest) {
        super("DownloadCityJob", false);
        downloadCityRequest = cityRequest;
        GuidesApplication.getInstance().getComponent().inject(this);

        // Subscribed once per job, right after injection. Each emitted value replaces the stored
        // cache, and errors are only logged.
        phrasebookObservable.subscribe(new Observer<SupportedPhrasebookCache>() {
            @Override public void onCompleted() {
                Timber.i("Phrasebook fetch completed");
            }

            @Override public void onError(Throwable e) {
                Timber.e("Phrasebook fetch error %s", e.toString());
            }
            @Override public void onNext(SupportedPhrasebookCache supportedPhrasebookCache) {
                DownloadCityJob.this.supportedPhrasebookCache = supportedPhrasebookCache;
            }
        });
    }

    @Override public void onRun() throws Throwable {
        // The staging preference decides which city list is searched, as for the city list.
        List<NavCity> guides = sharedPrefsCache.useStagingDb() ? navCityCache.loadDownloadableCities() : navCityCache.loadAllCities();
        List downloadedCities = sharedPrefsCache.getSavedCities();
        // parseDouble throws NumberFormatException on a malformed coordinate and
        // NullPointerException on null. Either one ends the run before any response is posted.
        // The watch sends the position in the request's cityId (latitude) and cityName (longitude).
        double downloadLat = Double.parseDouble(downloadCityRequest.getCityId());
        double downloadLon = Double.parseDouble(downloadCityRequest.getCityName());
        boolean cityFound = false;
        DownloadCityResponse response = null;
        Timber.d("DownloadCityResponse --onRun");

        // Cities without a bounding box are passed over. The first box containing the point ends
        // the loop, so overlapping boxes resolve by list order.
        for (NavCity city : guides) {
            BoundingBox boundingBox = city.getBoundingBox();
            if (boundingBox != null) {
                if (boundingBox.pointInBoundingBox(downloadLat, downloadLon)) {
                    cityFound = true;
                    // A city in the saved list gets code 1 and no download. Otherwise code 2 goes
                    // out at once, even when a download is already in progress.
                    if (downloadedCities.contains(city.getId())) { //already downloaded
                        response = new DownloadCityResponse(1);
                        Timber.d("DownloadCityResponse -- city %s %s already downloaded response", city.getName(), city.getId());
                    } else {
                        response = new DownloadCityResponse(2);
                        Timber.d("DownloadCityResponse -- city %s %s started downloaded response ", city.getName(), city.getId());
                        if (city.getDownloadState() != NavCity.DownloadState.DOWNLOADING) {
                            Timber.d("DownloadCityResponse -- city %s %s started actual download ", city.getName(), city.getId());
                            startDownload(city);

                        }
                    }
                    break;
                } else {
                    continue;
                }
            }
        }

        // Also reached when the list is empty or no city has a bounding box; the response is then
        // 0 and the miss is tracked.
        if (!cityFound) {
            response = new DownloadCityResponse(0);
            Timber.d("DownloadCityResponse -- city not found response");
            analyticsHelper.trackWearableCityNotAvailable();
        }
        //Send back download request response to the watch
        bus.post(new DownloadCityResponseEvent(jobTag, response));
    }

    /**
     * Registering before the download is started means the job is already listening when the
     * success event is posted; synchronized keeps pendingCityId and the registration together.
     */
    private synchronized void startDownload(NavCity city) {
        // Registered until the download's success event, which sends the watch the final answer.
        pendingCityId = city.getId();
        bus.register(this);
        DbDownloadHelper.download(jobManager, sharedPrefsCache,
                supportedPhrasebookCache, city);
    }

    /**
     * Runs for each DbDownloadSuccessEvent while the job is registered. An event with no city or
     * another city's id returns early and leaves the job registered. For the pending city, the
     * handler marks it DOWNLOADED, unregisters, saves the id and reports code 1 to the watch.
     */
    public void onEventMainThread(DbDownloadSuccessEvent downloadSuccessEvent) {
        NavCity city = downloadSuccessEvent.getNavCity();
        if (city == null || !city.getId().equals(pendingCityId)) {
            return;
        }
        city.setDownloadState(NavCity.DownloadState.DOWNLOADED);
        bus.unregister(this);
        sharedPrefsCache.addSavedCity(city.getId());
        //Send back download request response of success to the watch
        DownloadCityResponse response = new DownloadCityResponse(1);
        bus.post(new DownloadCityResponseEvent(jobTag, response));
        analyticsHelper.trackWearableDownloadCity(city.getName());
    }
}
