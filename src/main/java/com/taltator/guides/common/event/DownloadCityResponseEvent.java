/*
 * Carries a DownloadCityResponse from the wearable protocol package together with a tag; the field
 * is package-private, so same-package code can read it without getResponse.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.interactor.wearable.protocol.DownloadCityResponse;

public class DownloadCityResponseEvent extends BaseEvent {

    DownloadCityResponse response;

    public DownloadCityResponseEvent(String tag, DownloadCityResponse response) {
        super(tag);
        this.response = response;
    }

    public DownloadCityResponse getResponse() {
        return response;
    }
}
