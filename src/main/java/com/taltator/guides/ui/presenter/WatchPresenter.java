/*
 * Routes JSON requests from a wearable to the phone's caches, job queue and analytics, and writes
 * JSON replies back on the channel each request names. Requests are parsed with one shared Gson
 * instance. App version and POI detail requests are answered at once, while download-city and
 * nearby-POI requests only queue background jobs; their results come back through
 * sendDownloadCityResponse and sendNearbyPoisResponse. Replies go out only after
 * setSamsungConnection has stored a connection, and the coordinates parsed by handleNearbyPois are
 * kept in fields that the later nearby-POI reply uses for the geofence and the top-choice lookup.
 */
package com.taltator.guides.ui.presenter;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.location.Location;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.DownloadCityResponseEvent;
import com.taltator.guides.common.event.NearByPoisEvent;
import com.taltator.guides.common.pojo.BoundingBox;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.CurrencyHelper;
import com.taltator.guides.common.util.PoiDirectionHelper;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.interactor.GetNearByPoisJob;
import com.taltator.guides.interactor.wearable.jobs.DownloadCityJob;
import com.taltator.guides.interactor.wearable.protocol.AppVersionWithLocationResponse;
import com.taltator.guides.interactor.wearable.protocol.DownloadCityRequest;
import com.taltator.guides.interactor.wearable.protocol.DownloadCityResponse;
import com.taltator.guides.interactor.wearable.protocol.NavigationRequest;
import com.taltator.guides.interactor.wearable.protocol.NearbyPoiItem;
import com.taltator.guides.interactor.wearable.protocol.NearbyPoisRequest;
import com.taltator.guides.interactor.wearable.protocol.NearbyPoisResponse;
import com.taltator.guides.interactor.wearable.protocol.NotificationOpened;
import com.taltator.guides.interactor.wearable.protocol.NotifyNearbyTopFav;
import com.taltator.guides.interactor.wearable.protocol.PoiDetailRequest;
import com.taltator.guides.interactor.wearable.protocol.PoiDetailResponse;
import com.taltator.guides.service.GeofenceController;
import com.taltator.guides.service.WatchProviderService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * WatchPresenter class which process requests from Gear and parses received data
 * Also send response back to Gear with requested data
 */
@Singleton
public class WatchPresenter {

    /**
     * Tag passed to every GetNearByPoisJob queued here, from both handleNearbyPois and
     * handleDwellEvent.
     */
    private static final String NEARBY_POIS_LOG_TAG = "WatchInterface";
    /**
     * Stays null until setSamsungConnection runs; sendResponse reads it when its thread runs and
     * skips the send while it is null.
     */
    private WatchProviderService.SamsungServiceConnection samsungConnection = null;
    /**
     * Last coordinates parsed by handleNearbyPois, 0 before the first request; read by
     * sendNearbyPoisResponse and sendTopChoiceOrFavNotification, and not changed by
     * handleDwellEvent, which uses locals of the same names.
     */
    private float latitude;
    private float longitude;
    /**
     * Set only by the injecting constructor; setSamsungConnection null-checks analyticsHelper and
     * getCityId null-checks sharedPrefsCache, while the other methods use these fields without a
     * check.
     */
    Application application;
    JobManager jobManager;
    NavCityCache navCityCache;
    SharedPrefsCache sharedPrefsCache;
    CityDatabaseAdapter cityDatabaseAdapter;
    AnalyticsHelper analyticsHelper;

    /**
     * Created only in the injecting constructor, so getGson returns null on an instance built with
     * the no-argument constructor.
     */
    private Gson gson;

    @Inject
    public WatchPresenter(Application application, JobManager jobManager, NavCityCache navCityCache, SharedPrefsCache sharedPrefsCache, CityDatabaseAdapter cityDatabaseAdapter, AnalyticsHelper analyticsHelper) {
        this.application = application;
        this.jobManager = jobManager;
        this.navCityCache = navCityCache;
        this.sharedPrefsCache = sharedPrefsCache;
        this.cityDatabaseAdapter = cityDatabaseAdapter;
        this.analyticsHelper = analyticsHelper;
        gson = new Gson();
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Leaves every field at its default: null references and zero coordinates.
     */
    public WatchPresenter() {
    }

    /**
     * Replaces any earlier connection; later sendResponse threads pick up the new one because the
     * field is read when each thread runs.
     */
    public void setSamsungConnection(WatchProviderService.SamsungServiceConnection samsungServiceConnection) {
        samsungConnection = samsungServiceConnection;
        if (analyticsHelper != null) {
            analyticsHelper.trackWearableConnect();
        }
    }


    /**
     * Remove geo fence
     */
    public void removeGeofence() {
        // Records the disconnect before the geofence lookup, so it is tracked even when no
        // controller instance is returned.
        analyticsHelper.trackWearableDisconnect();
        GeofenceController instance = GeofenceController.getInstance(application);
        if (instance != null) {
            Timber.d("WatchPresenter removing wearable geofence");
            instance.removeWearableGeoFence();
        }
    }


    /**
     * Send AppVersionResponse to watch
     *
     * @param data - only logged here
     */
    public void handleAppVersionRequest(String data, Location location, int channelId) {
        Timber.d("WatchPresenter handleAppVersionRequest data %s", data);
        // Fallback version sent when the package lookup throws.
        String versionName = "1.0";
        try {
            PackageInfo pInfo = GuidesApplication.getInstance().getPackageManager().getPackageInfo(GuidesApplication.getInstance().getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
            Timber.e("Exception while getting version number");
            versionName = "1.0";
        }
        AppVersionWithLocationResponse appVersionResponse = null;
        if (location != null) {
            float lat = (float) location.getLatitude();
            float lon = (float) location.getLongitude();
            // Encodes the distance preference for the watch: 0 when metric distance is set, 1
            // otherwise.
            int metrics = sharedPrefsCache.getMetricDistance() ? 0 : 1;
            appVersionResponse = new AppVersionWithLocationResponse(versionName, lat, lon, metrics);
        } else {
            int metrics = sharedPrefsCache.getMetricDistance() ? 0 : 1;
            // With no location the watch receives 0.0, 0.0 as coordinates, together with the same
            // version and unit values.
            appVersionResponse = new AppVersionWithLocationResponse(versionName, 0.0f, 0.0f, metrics);
        }
        Timber.d("WatchPresenter Sending data %s", appVersionResponse.toString());
        sendResponse(channelId, getGson().toJson(appVersionResponse));
    }

    /**
     * Send response on a background thread
     */
    public void sendResponse(final int channelId, final String response) {
        Timber.d("sendResponse data channel %d response %s", channelId, response);
        // Each reply gets its own thread, so two replies sent close together are not guaranteed to
        // arrive in the order they were sent.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null response or a missing connection ends the thread without sending or
                    // logging anything.
                    if (response != null && samsungConnection != null) {
                        // getBytes with no argument encodes using the platform default charset.
                        samsungConnection.send(channelId, response.getBytes());
                    }
                } catch (IOException e) {
                    Timber.e("Error while sending response %s", e.toString());
                }
            }
        });
        thread.start();
    }

    /**
     * Queue a job that downloads the requested city
     */
    public void handleDownloadCityRequest(String data) {
        Timber.d("WatchPresenter handleDownloadCityRequest");
        DownloadCityRequest request = getGson().fromJson(data, DownloadCityRequest.class);
        // The values printed are the request's city id and city name.
        Timber.d("Download city for coords: " + String.format(Locale.US, "Lat=%s  Lon=%s",
                request.getCityId(), request.getCityName()));

        // No reply is sent here; the watch hears about the download only through a later
        // sendDownloadCityResponse.
        jobManager.addJobInBackground(new DownloadCityJob(request));

    }


    /**
     * Queue a job that retrieves POIs near the requested location
     */
    public void handleNearbyPois(String data) {
        Timber.d("WatchPresenter handleNearbyPois request %s", data);
        NearbyPoisRequest request = getGson().fromJson(data, NearbyPoisRequest.class);
        // Float.parseFloat throws on a null or non-numeric string, which ends the handler before
        // anything is queued; on success the fields are overwritten even if no city matches.
        latitude = Float.parseFloat(request.getLatitude());
        longitude = Float.parseFloat(request.getLongitude());

        // Empty string when no saved city's bounding box contains the point.
        String cityId = getCityId(latitude, longitude);
        Timber.d("Retrieve nearby POIs Lat=%s  Lon=%s",
                request.getLatitude(), request.getLongitude());

        if (!cityId.isEmpty()) {
            jobManager.addJobInBackground(new GetNearByPoisJob(cityId, latitude,
                    longitude, 8,
                    NEARBY_POIS_LOG_TAG, true));
        } else {
            // The watch gets no reply in this case, not even an empty list.
            Timber.d("WatchPresenter handleNearbyPois no POI nearby response no response required");
        }
    }

    /**
     * Query POIs from passed in CityDatabase
     *
     * @param dbHelper db containing POIs
     * @return List of POIs
     */
    public List<Poi> queryPois(CityDatabaseHelper dbHelper, String cityId) {
        // Returns an empty list when the helper or its DAO is null; handlePoiDetail passes the
        // request's POI id as the second argument.
        return dbHelper != null && dbHelper.getPoiDao() != null ? dbHelper.getPoiDao().loadPoisByIds(cityId) : new ArrayList<Poi>();
    }

    /**
     * Send PoiDetail data to Watch
     */
    public void handlePoiDetail(String data, int channelId) {
        Timber.d("WatchPresenter handlePoiDetail %s", data);
        PoiDetailRequest request = getGson().fromJson(data, PoiDetailRequest.class);

        Timber.d("Get details for poi: %s and cityId %s",
                request.getPoiId(), request.getLocale());

        // The request's locale value serves as the city id for the database, the city cache and
        // the saved-city check below.
        if (request.getPoiId() == null || request.getLocale() == null) {
            Timber.e("Request didn't contain valid poi/city id poi %s city %s", request.getPoiId(), request.getLocale());
            return;
        }


        // Looks up the database helper by that city id; a null helper ends the request without a
        // reply.
        CityDatabaseHelper dbHelper = cityDatabaseAdapter.getDatabaseHelper(request.getLocale());

        if (dbHelper == null) {
            Timber.d("Unable to obtain dbHelper object for city %s", request.getLocale());
            return;
        }


        List<String> savedCities = sharedPrefsCache.getSavedCities();
        PoiDetailResponse response = null;
        NavCity navCity = navCityCache.loadCity(request.getLocale());

        // The city must be both in the city cache and in the saved cities; otherwise the watch
        // gets no reply.
        if (navCity == null || !savedCities.contains(request.getLocale())) {
            Timber.d("City %s is not in list of saved cities", request.getLocale());
            return;
        }

        // Goes through queryPois, which yields an empty list rather than null when the DAO is
        // missing.
        List<Poi> pois = queryPois(dbHelper, request.getPoiId());

        if (pois != null && !pois.isEmpty()) {
            // Only the first match is used when several POIs share the id.
            Poi poi = pois.get(0);

            if (poi != null) {
                // Empty when the POI has no phone numbers; otherwise only the first number is
                // sent.
                String phone = "";
                if (poi.getPhoneNumbers() != null && poi.getPhoneNumbers().size() > 0) {
                    phone = poi.getPhoneNumbers().get(0);
                }
                // The POI name fills two fields, and the currency symbol comes from the city's
                // currency rather than from the POI.
                response = new PoiDetailResponse(poi.getName(), phone, poi.getName(),
                        poi.getType(), poi.getUrl(), poi.getImageUrl(), poi.getHours(),
                        poi.isFavorite(), poi.getPriceTier(), poi.getStreetAddress(), poi.getLat(), poi.getLon(),
                        poi.getShortDescription(), poi.getId(), CurrencyHelper.getCurrencySymbol(navCity.getCurrency()), poi.getSubtypesText());
                // Favorite POIs are tracked as bookmarked detail views, all others as plain detail
                // views.
                if (!poi.isFavorite()) {
                    analyticsHelper.trackWearablePoiDetail(poi.getId());
                } else {
                    analyticsHelper.trackWearableBookmarkedPoiDetail(poi.getId());
                }
                sendResponse(channelId, getGson().toJson(response));
            }
        }
    }

    /**
     * Handle Navigation Command Request
     */
    public void handleNavigationCommandRequest(String data) {
        Timber.d("WatchPresenter handleNavigationCommandRequest request %s", data);
        NavigationRequest request = getGson().fromJson(data, NavigationRequest.class);

        Timber.d("Get poi: %s and cityId %s",
                request.getDestinationId(), request.getOriginId());

        // Missing ids end the request silently; this command never sends a reply.
        if (request.getDestinationId() == null || request.getOriginId() == null) {
            return;
        }

        CityDatabaseHelper dbHelper = cityDatabaseAdapter.getDatabaseHelper(request.getOriginId());

        if (dbHelper == null) {
            return;
        }

        List<String> savedCities = sharedPrefsCache.getSavedCities();
        NavCity navCity = navCityCache.loadCity(request.getOriginId());

        // Same cached-and-saved check as handlePoiDetail, keyed by the origin id.
        if (navCity == null || !savedCities.contains(request.getOriginId())) {
            return;
        }
        // Unlike handlePoiDetail, the DAO is called directly rather than through queryPois.
        List<Poi> pois = dbHelper.getPoiDao().loadPoisByIds(request.getDestinationId());
        Poi poi = pois.isEmpty() ? null : pois.get(0);

        if (poi != null) {
            Timber.d("Open navigation towards Poi %s", poi.getName());
            // Directions open on the phone for the first matching POI; analytics is recorded only
            // when a POI was found.
            PoiDirectionHelper.openDirections(poi);
            analyticsHelper.trackWearableNavigation();
        }
    }


    /**
     * Calculate CityId based on given location and list saved cities on phone
     *
     * @return String cityId
     */
    public String getCityId(final float latitude, final float longitude) {
        Timber.d("WatchPresenter getCityId lat %f lng %f", latitude, longitude);
        if (sharedPrefsCache != null) {
            // The staging flag chooses between the downloadable cities and all cached cities as
            // the candidates.
            List<NavCity> allCities = sharedPrefsCache.useStagingDb() ? navCityCache.loadDownloadableCities() : navCityCache.loadAllCities();

            List<String> savedCities = sharedPrefsCache.getSavedCities();
            // The first city in list order wins: if saved cities A and B both have boxes
            // containing the point, the one listed first is returned.
            for (NavCity city : allCities) {
                BoundingBox boundingBox = city.getBoundingBox();
                if (boundingBox != null && boundingBox.pointInBoundingBox(latitude, longitude) && savedCities.contains(city.getId())) {
                    Timber.d("WatchPresenter getCityId return cityId %s name %s", city.getId(), city.getName());
                    return city.getId();
                }

            }
            Timber.d("WatchPresenter getCityId return empty cityId");
        }

        // Also returned when sharedPrefsCache is null, which callers treat as no city.
        return "";
    }

    /**
     * Send Nearby POIs response to watch, update the wearable geofence
     * and notify about nearby top choices or favorites
     */
    public void sendNearbyPoisResponse(NearByPoisEvent event, int channelId) {
        NearbyPoisResponse response = new NearbyPoisResponse();
        NavCity city = null;
        // POIs whose city is not cached are left out of the reply, and city ends up holding the
        // last POI's lookup: with POIs from a cached city then an uncached one, city is null
        // afterwards.
        for (Poi poi : event.getPois()) {
            city = navCityCache.loadCity(poi.getCityId());
            if (city != null) {
                String currency = CurrencyHelper.getCurrencySymbol(city.getCurrency());
                response.addPoiItem(new NearbyPoiItem(poi.getName(), poi.getName(),
                        poi.getType(), poi.getUrl(), poi.getImageUrl(), poi.isFavorite(),
                        poi.getPriceTier(), poi.getId(), poi.getCityId(), currency, poi.getSubtypesText(), poi.getLat(), poi.getLon(), poi.isTopChoice(), ""));
            }
        }
        // track wearable poi list
       analyticsHelper.trackWearableNearbyPoiList();
        // Sent even when the list is empty.
        sendResponse(channelId, getGson().toJson(response));
        GeofenceController instance = GeofenceController.getInstance(application);
        if (instance != null) {
            // Uses the coordinates stored by the last handleNearbyPois, not the POI positions.
            instance.addOrUpdateWearableGeofence(latitude, longitude);
        }

        // The follow-up notification depends only on the last POI's city having loaded.
        if (city != null) {
            sendTopChoiceOrFavNotification(city.getId(), channelId);
        }
    }


    /**
     * Queries nearby POIs, favorites included, at the stored coordinates in the given city and
     * sends them as a NotifyNearbyTopFav on the same channel; nothing is sent when the helper is
     * missing or the query is empty.
     */
    public void sendTopChoiceOrFavNotification(String cityId, int channelId) {

        NotifyNearbyTopFav response = new NotifyNearbyTopFav();
        Timber.d("WatchPresenter sendTopChoiceOrFavNotification ");
        CityDatabaseHelper dbHelper = cityDatabaseAdapter.getDatabaseHelper(cityId);
        if (dbHelper != null) {
            List<Poi> pois = dbHelper.getPoiDao().loadNearbyPoisIncludingFavorites(cityId, latitude, longitude, 8);
            NavCity city = null;
            if (!pois.isEmpty()) {
                for (Poi poi : pois) {
                    city = navCityCache.loadCity(poi.getCityId());
                    if (city != null) {
                        String currency = CurrencyHelper.getCurrencySymbol(city.getCurrency());
                        // a description is only sent when there is a single POI
                        String desc = pois.size() > 1 ? "" : poi.getShortDescription();
                        response.addPoiItem(new NearbyPoiItem(poi.getName(), poi.getName(),
                                poi.getType(), poi.getUrl(), poi.getImageUrl(), poi.isFavorite(),
                                poi.getPriceTier(), poi.getId(), poi.getCityId(), currency, poi.getSubtypesText(), poi.getLat(), poi.getLon(), poi.isTopChoice(), desc));
                    }
                }

                Timber.d("WatchPresenter sendTopChoiceOrFavNotification non-empty poi list so sending notification");
                // Sent whenever the query returned POIs, even if none of them had a cached city
                // and the item list is empty.
                sendResponse(channelId, getGson().toJson(response));
            } else {
                Timber.d("WatchPresenter no top choices or favorites nearby");
            }
        }
    }

    /**
     * Send DownloadCity Response to watch wrapped in DownloadCityResponseEvent
     */
    public void sendDownloadCityResponse(DownloadCityResponseEvent downloadCityResponseEvent, int channelId) {
        // The response carried by the event is forwarded unchanged.
        DownloadCityResponse response = downloadCityResponseEvent.getResponse();
        sendResponse(channelId, getGson().toJson(response));
    }

    /**
     * Queue retrieval of POIs near a new dwell location and move the wearable geofence there
     */
    public void handleDwellEvent(final Location location) {
        if (location != null) {
            Timber.d("WatchPresenter Handle DwellEvent new location %s", location);

            // Locals shadow the fields, so the stored coordinates still hold the values from the
            // last handleNearbyPois.
            float latitude = (float) location.getLatitude();
            float longitude = (float) location.getLongitude();
            String cityId = getCityId(latitude, longitude);

            Timber.d("WatchPresenter Retrieve nearby POIs Lat=%f  Lon=%f",
                    latitude, longitude);
            if (!cityId.isEmpty()) {
                Timber.d("WatchPresenter Adding job in background to retrive POIs from new location %f,%f", latitude, longitude);
                jobManager.addJobInBackground(new GetNearByPoisJob(cityId, latitude,
                        longitude, 8,
                        NEARBY_POIS_LOG_TAG, true));
            } else {
                Timber.d("WatchPresenter handleNearbyPois no POI so no response required");
            }
            // The geofence moves to the dwell location even when no saved city matched and no job
            // was queued.
            GeofenceController instance = GeofenceController.getInstance(application);
            if (instance != null) {
                Timber.d("WatchPresenter adding geofence for %f,%f", latitude, longitude);
                instance.addOrUpdateWearableGeofence(latitude, longitude);
            }
        } else {
            Timber.d("WatchPresenter handleDwellEvent location is null");
        }


    }


    /**
     * Records analytics only when both notification ids are present; no reply is sent to the
     * watch.
     */
    public void handleNotificationOpened(String data) {
        NotificationOpened notificationOpened = getGson().fromJson(data, NotificationOpened.class);
        if (notificationOpened.resolveNotificationId() != null && notificationOpened.getNotificationId() != null) {
            analyticsHelper.trackWearableNotificationOpened(notificationOpened.resolveNotificationId(), notificationOpened.getNotificationId());
        }
    }
}
