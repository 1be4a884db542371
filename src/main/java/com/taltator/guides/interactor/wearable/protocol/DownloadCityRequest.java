/*
 * Exposes the city id and name of a download request; nothing in this class assigns either field.
 */
package com.taltator.guides.interactor.wearable.protocol;

public class DownloadCityRequest {
    private String cityId;
    private String cityName;

    public final String getCityId() {
        return cityId;
    }

    public final String getCityName() {
        return cityName;
    }

}
