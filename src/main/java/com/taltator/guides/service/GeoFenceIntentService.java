/*
 * Runs on the IntentService worker thread for each geofence transition intent, reading fences from
 * the same SHARED_PREFS_GEOFENCES store that GeofenceController writes, as JSON keyed by fence id.
 * An enter transition matches each triggered id to a stored fence and posts a high-priority
 * notification naming that city, except for the SamsungWearable fence. A dwell transition finds
 * the stored SamsungWearable fence and posts a DwellGeoFenceEvent with the triggering location on
 * eventBus. Exit transitions, other transitions and error events are only logged.
 */
package com.taltator.guides.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.google.gson.Gson;
import com.taltator.guides.R;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.DwellGeoFenceEvent;
import com.taltator.guides.ui.activity.CityListActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Asynchronously handles intent when triggered by Geo Fences
 */
public class GeoFenceIntentService extends IntentService {

    /**
     * Both gson and prefs are assigned at the start of every onHandleIntent call, before any
     * lookup uses them.
     */
    private Gson gson;
    private SharedPreferences prefs;
    /**
     * Created once per service instance; handleSamsungGeoFenceEvent is the only place in this
     * class that posts to it.
     */
    Bus eventBus = new Bus();

    public GeoFenceIntentService() {
        super("GeoFenceIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Each key here is a fence id and each value is that NamedGeofence serialized to JSON by
        // GeofenceController.
        prefs = getApplicationContext().getSharedPreferences("SHARED_PREFS_GEOFENCES", Context.MODE_PRIVATE);
        gson = new Gson();
        // A null event skips all handling, and an event with an error is logged with its status
        // string and goes no further.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // Handle errors
        if (geofencingEvent != null){
            if (geofencingEvent.hasError()) {
                Timber.e("Geofencing event returned error %s", GeofenceStatusCodes.getStatusCodeString(geofencingEvent.getErrorCode()));
            } else {

                int transitionType = geofencingEvent.getGeofenceTransition();
                // Ids are kept in trigger order and later matched against the ids of the stored
                // fences.
                List<String> triggeredGeofenceIds = new ArrayList<>();
                for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
                    Timber.d("Geofenceing geo fence id %s triggered ", geofence.getRequestId());
                    triggeredGeofenceIds.add(geofence.getRequestId());
                }
                switch (transitionType) {
                    // Entering a city's fence shows its notification; exit is only logged.
                    case Geofence.GEOFENCE_TRANSITION_ENTER:
                        onEnteredGeofences(geofencingEvent, triggeredGeofenceIds);
                        break;
                    case Geofence.GEOFENCE_TRANSITION_EXIT:
                        Timber.d("Geofenceing Enter/Exit event ");
                        break;

                    // The wearable fence is built with GEOFENCE_TRANSITION_DWELL in
                    // GeofenceController, so dwell events go to the wearable lookup.
                    case Geofence.GEOFENCE_TRANSITION_DWELL:
                        onDwellEvent(geofencingEvent, triggeredGeofenceIds);
                        break;
                    default:
                        Timber.d("Geofencing unhandled transition type");

                }
            }
        }
    }

    /**
     * Sends notification when user enters any geofence
     * @param geofencingEvent
     * @param triggeredGeofenceIds
     */
    private void onEnteredGeofences(GeofencingEvent geofencingEvent, List<String> triggeredGeofenceIds) {

        // For each triggered id, every stored fence is re-read and parsed until one has that id;
        // with no match, cityName stays empty and geofence keeps the last parsed entry.
        for (String id : triggeredGeofenceIds) {
            String cityName = "";
            NamedGeofence geofence = null;
            Map<String, ?> keys = prefs.getAll();
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                String geofenceJson = prefs.getString(entry.getKey(), null);
                geofence = gson.fromJson(geofenceJson, NamedGeofence.class);
                if (geofence.getId().equals(id)) {
                    cityName = geofence.getName();
                    break;
                }
            }
            // Disregard samsung wearable surrogate fences
            if(!cityName.equals("SamsungWearable")) {
                //build message text
                String notificationText = String.format(getResources().getString(R.string.geofence_notification_message), cityName);
                String notificationTitle = String.format(getResources().getString(R.string.geofence_notification_title), cityName);
                // Send notification
                NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                // Tapping the notification opens CityListActivity; CLEAR_TOP with SINGLE_TOP
                // reuses an existing instance instead of stacking a new one.
                Intent i = new Intent(this, CityListActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 0 with FLAG_UPDATE_CURRENT makes every notification here share one
                // PendingIntent, which is updated with the newest intent.
                PendingIntent notificationPendingIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder builder =
                        new NotificationCompat.Builder(this)
                                .setSmallIcon(R.drawable.notification_icon)
                                .setContentTitle(notificationTitle)
                                .setContentText(notificationText)
                                .setContentIntent(notificationPendingIntent)
                                .setStyle(new NotificationCompat.BigTextStyle()
                                        .bigText(notificationText))
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .setAutoCancel(false);

                Notification n = builder.build();
                // Seconds since the epoch, reduced modulo Integer.MAX_VALUE so the value fits the
                // int id; for example, 2,147,483,650 wraps to 3. Two fences entered in the same
                // second get the same id, so the later notification replaces the earlier one.
                long currentDate = (new Date().getTime() / 1000L) % Integer.MAX_VALUE;
                mNotificationManager.notify((int)currentDate, n);
            }else if(cityName.equals("SamsungWearable") && geofence != null){

                // Reached only for the wearable fence, because the first test covers every other
                // name; here the entry is only logged.
                Timber.d("Geofence handle samsung event -- enter geofence? location %s", geofencingEvent.getTriggeringLocation());
            }
        }
    }

    /**
     * Passes the triggering location of the geofencing event to event bus subscribers.
     * @param geofencingEvent
     * @param fence
     */
    private void handleSamsungGeoFenceEvent(GeofencingEvent geofencingEvent, NamedGeofence fence) {
        // The location is taken as-is from the event and posted on eventBus with the matched fence
        // inside a DwellGeoFenceEvent.
        Location location = geofencingEvent.getTriggeringLocation();
        Timber.d("Geofence Samsung new location set to %s", location.toString());
        eventBus.post(new DwellGeoFenceEvent("DwellGeoFenceEvent", fence, location));
    }

    /**
     * Find the samsung wearable fence and send the dwell event to event bus for subscribers to get the location through
     * @param geofencingEvent location information from google geofencing api
     * @param triggeredGeofenceIds
     */
    private void onDwellEvent(GeofencingEvent geofencingEvent, List<String> triggeredGeofenceIds) {
        // Stops at the first stored fence named SamsungWearable and ignores triggeredGeofenceIds,
        // so any dwell event is attributed to that fence; if no such fence is stored, nothing is
        // posted.
        Map<String, ?> keys = prefs.getAll();

        for (Map.Entry<String, ?> entry : keys.entrySet()) {
            String geofenceJson = prefs.getString(entry.getKey(), null);
            NamedGeofence geofence = gson.fromJson(geofenceJson, NamedGeofence.class);

            if(geofence.getName().equals("SamsungWearable")){
                Timber.d("Geofence handle samsung event -- dwell geofence location %s", geofencingEvent.getTriggeringLocation());
                handleSamsungGeoFenceEvent(geofencingEvent, geofence);
                break;
            }
        }
    }
}
