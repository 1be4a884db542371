package com.taltator.guides.ui.activity;

import android.Manifest;
import android.location.Location;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.LocationChangeEvent;
import com.taltator.guides.common.util.LocationHelper;

import javax.inject.Inject;

/**
 * A screen that follows the user's position while it is started (the location permission is
 * asked for when missing): each known position goes out on the bus as a LocationChangeEvent
 * ("tag:location_change"). The device's last known position goes out at once; with Google Play
 * services present, the fused location provider's updates follow.
 */
public class GoogleServicesActivity extends BaseActivity {

    public static final String LOCATION_CHANGE_TAG = "tag:location_change";

    private static final long UPDATE_INTERVAL_MILLIS = 10000;

    private static final int REQUEST_LOCATION = 2;

    @Inject Bus bus;
    @Inject LocationHelper locationHelper;

    private FusedLocationProviderClient locationClient;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            postLocation(result.getLastLocation());
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        if (hasLocationPermission()) {
            connect();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION && hasLocationPermission()) {
            connect();
        }
    }

    @Override
    protected void onStop() {
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
            locationClient = null;
        }
        super.onStop();
    }

    private void connect() {
        postLocation(locationHelper.getLocation());

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            locationClient = LocationServices.getFusedLocationProviderClient(this);
            LocationRequest request = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setInterval(UPDATE_INTERVAL_MILLIS);
            locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
            whenServicesConnected();
        }
    }

    /**
     * Called once the location services are connected; subclasses add what they need then.
     */
    void whenServicesConnected() {
    }

    private void postLocation(Location location) {
        if (location != null) {
            bus.post(new LocationChangeEvent(LOCATION_CHANGE_TAG, location));
        }
    }
}
