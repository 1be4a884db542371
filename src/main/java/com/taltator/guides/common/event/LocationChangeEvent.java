/*
 * Carries an Android Location with a tag; the instance passed in is stored by reference, not
 * copied.
 */
package com.taltator.guides.common.event;

import android.location.Location;

public class LocationChangeEvent extends BaseEvent {

    private Location location;

    public LocationChangeEvent(String tag, Location location) {
        super(tag);
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
