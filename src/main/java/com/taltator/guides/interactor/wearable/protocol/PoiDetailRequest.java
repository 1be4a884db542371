/*
 * Exposes the item id and locale of a detail request; nothing in this class assigns either field.
 */
package com.taltator.guides.interactor.wearable.protocol;

public class PoiDetailRequest {
    private String poiId;
    private String locale;

    public final String getPoiId() {
        return poiId;
    }

    public final String getLocale() {
        return locale;
    }

}
