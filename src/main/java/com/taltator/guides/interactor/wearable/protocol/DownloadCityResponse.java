/*
 * Holds a reply message with one download status value, tagged with the fixed message type code 2.
 */
package com.taltator.guides.interactor.wearable.protocol;

public class DownloadCityResponse {
    public final int messageType;

    private int downloadStatus;

    public DownloadCityResponse(int downloadStatus) {
        this.messageType = 2;
        this.downloadStatus = downloadStatus;
    }
}
