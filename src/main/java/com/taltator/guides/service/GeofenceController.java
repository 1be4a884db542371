package com.taltator.guides.service;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Controller for managing Geofences.  This handles adding, removing, and notifying updated listener
 * of events.
 */
public class GeofenceController {

    private static GeofenceController mInstance;
    private Application context;
    private GeofenceControllerListener listener;
    private GoogleApiClient googleApiClient;
    private Geofence geofenceToAdd;
    private NamedGeofence namedGeofenceToAdd;
    private List<NamedGeofence> namedGeofences;
    private List<NamedGeofence> namedGeofencesToRemove;
    private SharedPreferences prefs;
    private Gson gson;

    public List<NamedGeofence> getNamedGeofences() {
        return namedGeofences;
    }

    /**
     * Instance management to prevent dual executions
     */
    public static GeofenceController getInstance(Application app){
        // The first call with a non-null app creates the instance. Before that, a null app returns
        // null, and after it the argument is ignored.
        if(mInstance == null && app != null) {
            mInstance = new GeofenceController(app);
        }
        return mInstance;
    }

    /**
     * Private constructor to make this a singleton
     */
    private GeofenceController(Application app) {
        this.context = app;
        gson = new Gson();
        namedGeofences = new ArrayList<>();
        namedGeofencesToRemove = new ArrayList<>();
        prefs = this.context.getSharedPreferences("SHARED_PREFS_GEOFENCES", Context.MODE_PRIVATE);

        // The in-memory list is built from preferences once, at construction. Later changes go
        // through saveGeofence and removeSavedGeofences.
        loadGeofences();
    }

    /**
     * Convenience method for registering a dwell geofence with latitude/longitude center point
     * with 100 meter radius and no notification set.
     *
     * @param lat
     * @param lng
     */
    public void addOrUpdateWearableGeofence(float lat, float lng) {
        boolean exists = false;
        //check if we have added geofence previously (i.e. lat/lng may have changed)
        for (NamedGeofence geofence : namedGeofences) {
            if (geofence.getName().equals("SamsungWearable")) {
                //perform update since lat/lng has changed
                if ((geofence.getLatitude() != lat) || (geofence.getLongitude() != lng)) {
                    geofence.setLatitude(lat);
                    geofence.setLongitude(lng);
                    addGeofence(geofence, null);
                    Timber.d("Geofence updated for wearable lat %f lng %f", lat, lng);
                }
                //update or no, the fence exists now and you're done
                exists = true;
                break;
            }
        }
        //otherwise create it.
        if (!exists) {
            // Wearable fence: 100 m radius, dwell transitions only, notified false.
            NamedGeofence geofence = new NamedGeofence("SamsungWearable", (double) lat, (double) lng, 100.0f, Geofence.GEOFENCE_TRANSITION_DWELL, false);
            Timber.d("Geofence created for wearable lat %f lng %f", lat, lng);
            addGeofence(geofence, null);
        }
    }

    /**
     * Remove geofences for samsung wearable and forget about them.
     */
    public void removeWearableGeoFence() {
        List<NamedGeofence> geofencesToRemove = new ArrayList<>();
        for (NamedGeofence fence : namedGeofences) {
            if (fence.getName().equals("SamsungWearable")) {
                geofencesToRemove.add(fence);
            }
        }
        // When no wearable fence is known, no client connection is made.
        if (!geofencesToRemove.isEmpty()) {
            removeGeofences(geofencesToRemove, null);
            Timber.d("Geofence removed for wearable");
        }
    }

    /**
     * Only one add can be pending at a time. A later call replaces the fence and listener before
     * an earlier connection callback reads them.
     */
    public void addGeofence(NamedGeofence geofence, GeofenceControllerListener _listener) {
        namedGeofenceToAdd = geofence;
        geofenceToAdd = geofence.getGeoFence();
        listener = _listener;
        // A new client is built for every call; registration happens only after it connects.
        connectWithCallbacks(connectionAddListener);
    }

    public void removeGeofences(List<NamedGeofence> _namedGeofencesToRemove, GeofenceControllerListener _listener) {
        namedGeofencesToRemove = _namedGeofencesToRemove;
        listener = _listener;
        connectWithCallbacks(connectionRemoveListener);
    }

    public void removeAllGeofences(GeofenceControllerListener _listener) {
        // The current list is copied, so removal walks a snapshot while namedGeofences shrinks.
        namedGeofencesToRemove = new ArrayList<>();
        for (NamedGeofence geofence : namedGeofences) {
            namedGeofencesToRemove.add(geofence);
        }
        listener = _listener;
        connectWithCallbacks(connectionRemoveListener);
    }

    private void loadGeofences() {

        if (prefs != null) {
            Map<String, ?> keys = prefs.getAll();
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                // Every preference value is expected to be a NamedGeofence JSON string.
                String geofenceJson = prefs.getString(entry.getKey(), null);
                NamedGeofence geofence = gson.fromJson(geofenceJson, NamedGeofence.class);
                namedGeofences.add(geofence);
            }
            // Sorted by name through NamedGeofence.compareTo.
            Collections.sort(namedGeofences);
        }
    }

    /**
     * Connect to callbacks from given geofencing listener
     * @param geofencingCallback indicates whether to add or remove geofences when connected
     */
    private void connectWithCallbacks(GoogleApiClient.ConnectionCallbacks geofencingCallback) {
        try {
            if (context != null) {
                if (googleApiClient != null) {
                    googleApiClient.disconnect();
                }
                googleApiClient = new GoogleApiClient.Builder(context)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(geofencingCallback)
                        .addOnConnectionFailedListener(connectionFailedListener)
                        .build();
                googleApiClient.connect();
            }
        } catch (Exception e) {
            Timber.e("Unable to register callback exception %s", e.toString());
        }
    }
    /**
     * Build and return the given geofence request mapping the given geofence
     * @return Geofencing request object
     */
    private GeofencingRequest getAddGeofencingRequest() {
        List<Geofence> fences = new ArrayList<>();
        fences.add(geofenceToAdd);
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // With INITIAL_TRIGGER_ENTER, an enter fires at once if the device is already inside.
        // GeoFenceIntentService only logs it.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(fences);
        return builder.build();
    }

    /**
     * Save geofence to shared preferences with ID of the fence as key and the fence as JSON value
     */
    private void saveGeofence() {
        // The list is updated and the listener notified before the write. apply() persists
        // asynchronously.
        // An updated fence is already in the list.
        if (!namedGeofences.contains(namedGeofenceToAdd)) {
            namedGeofences.add(namedGeofenceToAdd);
        }
        if (listener != null) {
            listener.onGeofencesUpdated();
        }

        String geofenceJson = gson.toJson(namedGeofenceToAdd);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(namedGeofenceToAdd.getId(), geofenceJson);
        editor.apply();
    }

    /**
     * Remove geofence from shared preferences
     */
    private void removeSavedGeofences() {
        SharedPreferences.Editor editor = prefs.edit();
        for (NamedGeofence geofence : namedGeofencesToRemove) {
            // Entries must be the very objects held in namedGeofences. NamedGeofence has no
            // equals, so indexOf matches by identity, and -1 would make remove throw.
            int index = namedGeofences.indexOf(geofence);
            editor.remove(geofence.getId());
            namedGeofences.remove(index);
            editor.apply();
        }

        if (listener != null) {
            listener.onGeofencesUpdated();
        }
    }

    /**
     * Alert listeners of error
     */
    private void sendError() {
        if (listener != null) {
            listener.onError();
        }
    }

    public interface GeofenceControllerListener {
        void onGeofencesUpdated();

        void onError();
    }

    /**
     * Connection callback listener for adding a geofence
     */
    private GoogleApiClient.ConnectionCallbacks connectionAddListener = new GoogleApiClient.ConnectionCallbacks() {
        // Called when the client is connected.
        @Override
        public void onConnected(Bundle connectionHint) {
            Timber.d("Geofence onConnected connectionAddListener");
            Intent geofenceIntent = new Intent(context, GeoFenceIntentService.class);
            // Request code 0 with FLAG_UPDATE_CURRENT gives one shared PendingIntent, so every
            // fence's transitions reach GeoFenceIntentService.
            PendingIntent pi = PendingIntent.getService(context, 0, geofenceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                PendingResult<Status> result = LocationServices.GeofencingApi.addGeofences(googleApiClient, getAddGeofencingRequest(), pi);
                result.setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        if (status.isSuccess()) {
                            Timber.d("Geofence connection listener saving geo fence");
                            saveGeofence();
                        } else {
                            Timber.e("Geofence Registering geofence failed: " + status.getStatusCode() + " : " + status.getStatusMessage());
                            sendError();
                        }
                    }
                });
            } catch (SecurityException e) {
                // Thrown when location permission is missing; it is logged and reported to the
                // listener as an error.
                Timber.e("Geofence security exception while adding geofence %s", e);
                sendError();
            } catch (Exception e) {
                Timber.e("Geofence generic exception while adding geofence %s", e);
                sendError();
            }

        }

        // Called when the client is temporarily in a disconnected state.
        @Override
        public void onConnectionSuspended(int cause) {
            // Suspension is reported as an error; the pending add is not retried.
            Timber.e("Geofence Connecting to GoogleApiClient suspended.");
            sendError();
        }
    };

    /**
     * Callback for removing geofence from google APIs
     */
    private GoogleApiClient.ConnectionCallbacks connectionRemoveListener = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle connectionHint) {
            Timber.d("Geofence onConnected connectionRemoveListener");
            List<String> fenceIdsToRemove = new ArrayList<>();
            for (NamedGeofence geofence : namedGeofencesToRemove) {
                fenceIdsToRemove.add(geofence.getId());
            }
            // An empty removal list makes no call, and the listener receives no callback.
            if (fenceIdsToRemove.size() > 0) {

                PendingResult<Status> result = LocationServices.GeofencingApi.removeGeofences(googleApiClient, fenceIdsToRemove);
                result.setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        if (status.isSuccess()) {
                            Timber.d("Geofence onConnected removeSavedGeofences connectionRemoveListener");
                            removeSavedGeofences();
                        } else {
                            Timber.e("Geofence Removing geofence failed: " + status.getStatusCode());
                            sendError();
                        }
                    }
                });
            }
        }

        // Called when the client is temporarily in a disconnected state.
        @Override
        public void onConnectionSuspended(int cause) {
            // Suspension is reported as an error; the pending removal is not retried.
            Timber.e("Geofence Connecting to GoogleApiClient suspended.");
            sendError();
        }
    };

    /**
     * Failed connection callback
     */
    private GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult result) {
            Timber.e("Geofence Connecting to GoogleApiClient failed.");
            // Failure goes to whichever listener the latest add or remove set; a null listener
            // hears nothing.
            sendError();
        }
    };


}
