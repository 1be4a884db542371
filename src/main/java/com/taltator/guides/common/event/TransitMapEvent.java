/*
 * Carries a tagged map URL string, stored as given and returned by getMapUrl.
 */
package com.taltator.guides.common.event;

public class TransitMapEvent extends BaseEvent {

    String mapUrl;

    public TransitMapEvent(String tag, String mapUrl) {
        super(tag);
        this.mapUrl = mapUrl;
    }

    public String getMapUrl() {
        return mapUrl;
    }
}
