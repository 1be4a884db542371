/*
 * Holds a message tagged with type code 7 that starts with an empty list and appends each
 * NearbyPoiItem passed to addPoiItem, keeping insertion order.
 */
package com.taltator.guides.interactor.wearable.protocol;

import java.util.ArrayList;
import java.util.List;

public class NotifyNearbyTopFav {
    public final int messageType;
    private List<NearbyPoiItem> poiItems;

    public NotifyNearbyTopFav() {
        this.messageType = 7;
        this.poiItems = new ArrayList<>();
    }

    public void addPoiItem(NearbyPoiItem p) {
        poiItems.add(p);
    }
}
