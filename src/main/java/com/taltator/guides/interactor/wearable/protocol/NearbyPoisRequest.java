/*
 * Exposes the latitude and longitude of a nearby request as strings; nothing in this class assigns
 * either field.
 */
package com.taltator.guides.interactor.wearable.protocol;

public class NearbyPoisRequest {
    private String latitude;
    private String longitude;

    public final String getLatitude() {
        return latitude;
    }

    public final String getLongitude() {
        return longitude;
    }

}
