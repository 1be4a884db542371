/*
 * Holds a reply tagged with message type 4 that starts with an empty list and collects
 * NearbyPoiItem entries in the order addPoiItem is called.
 */
package com.taltator.guides.interactor.wearable.protocol;

import java.util.ArrayList;
import java.util.List;

public class NearbyPoisResponse {
    public final int messageType;
    private List<NearbyPoiItem> poiItems;

    public NearbyPoisResponse() {
        this.messageType = 4;
        this.poiItems = new ArrayList<>();
    }

    public void addPoiItem(NearbyPoiItem p) {
        poiItems.add(p);
    }
}
