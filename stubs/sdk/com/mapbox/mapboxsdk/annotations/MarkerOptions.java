/*
 * Stand-in for the Mapbox Maps SDK for Android (a native map renderer; it cannot run on the JVM the app
 * runs in): only the members this app calls.
 * <p>
 * A marker to add to the map: its position and title.
 */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class MarkerOptions {

    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
