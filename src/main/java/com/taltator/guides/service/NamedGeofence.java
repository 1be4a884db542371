package com.taltator.guides.service;

import com.google.android.gms.location.Geofence;

import java.util.UUID;

/**
 * Wrapper for google geo fence to contain a name or ID in separate object
 * and build the fence when needed
 */
public class NamedGeofence implements Comparable {
    private String name;
    private float latitude;
    private float longitude;
    private float radius;
    private int geoFenceType;
    private boolean notified;
    /**
     * A new random id is made for each constructed fence. Saved JSON carries it, so reloaded
     * fences keep the id they were registered under.
     */
    private String id = UUID.randomUUID().toString();

    public NamedGeofence(final String name, final double latitude, final double longitude, final float radius, int type, boolean notified) {
        this.name = name;
        // Narrowing to float loses precision. A latitude of 51.5 lies between 32 and 64, where
        // float steps are about 3.8e-6 degrees, roughly 0.4 m.
        this.latitude = (float) latitude;
        this.longitude = (float) longitude;
        this.radius = radius;
        this.geoFenceType = type;
        this.notified = notified;
    }

    /**
     * A new Geofence is built on every call from the current fields, so changed coordinates apply
     * at the next registration.
     */
    public Geofence getGeoFence() {
        return new Geofence.Builder()
                // Set the request ID of the geofence. This is a string to identify this geofence.
                .setRequestId(this.id)

                        // Delay of 3 minutes in milliseconds.
                .setLoiteringDelay(180000)


                        // Set the transition types of interest. Alerts are only generated for these
                        // transitions.
                .setTransitionTypes(this.geoFenceType)

                        // Set the circular region of this geofence.
                .setCircularRegion(this.latitude, this.longitude, this.radius)

                        // The geofence never expires.
                .setExpirationDuration(Geofence.NEVER_EXPIRE)

                        // Build the geofence.
                .build();
    }

    public String getName() {
        return name;
    }
    public boolean isNotified() {
        return notified;
    }
    public String getId() {
        return id;
    }

    public void setLatitude(float lat) {
        this.latitude = lat;
    }

    public void setLongitude(float lng) {
        this.longitude = lng;
    }

    public float getLatitude() {
        return this.latitude;
    }

    public float getLongitude() {
        return this.longitude;
    }

    /**
     * Fences are ordered by name only, so fences with equal names compare as 0. A
     * non-NamedGeofence argument throws ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        NamedGeofence fence = (NamedGeofence)another;
        return this.name.compareTo(fence.name);
    }
}
