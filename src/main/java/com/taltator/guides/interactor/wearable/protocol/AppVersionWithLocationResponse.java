/*
 * Holds a reply message with the app version and a latitude, longitude and accuracy reading,
 * tagged with the fixed type code 1, which WatchProtocol maps to VERSION.
 */
package com.taltator.guides.interactor.wearable.protocol;

public class AppVersionWithLocationResponse {
    public final int messageType;
    private String appVersion;
    private float latitude;
    private float longitude;
    private int accuracy;


    public AppVersionWithLocationResponse(String appVersion, float latitude, float longitude, int accuracy) {
        messageType = 1;
        this.appVersion = appVersion;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
