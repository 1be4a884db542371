/*
 * Reports a NamedGeofence together with an Android Location under a caller-chosen tag. Both
 * objects are stored as passed, with no null checks, in package-private fields, and each has its
 * own getter.
 */
package com.taltator.guides.common.event;

import android.location.Location;

import com.taltator.guides.service.NamedGeofence;

public class DwellGeoFenceEvent extends BaseEvent {

    NamedGeofence geofence;
    Location location;

    public DwellGeoFenceEvent(String tag, NamedGeofence geofence, Location location) {
        super(tag);
        this.geofence = geofence;
        this.location = location;
    }

    public NamedGeofence getGeofence() {
        return geofence;
    }

    public Location getLocation() {
        return location;
    }
}
