/*
 * Carries a tagged list of Poi objects and a fromCache flag, both set by the constructor in that
 * order and returned unchanged by their getters; the fields are package-private.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Poi;

import java.util.List;

public class NearByPoisEvent extends BaseEvent {

    List<Poi> pois;
    boolean fromCache;

    public NearByPoisEvent(String tag, List<Poi> pois, boolean fromCache) {
        super(tag);
        this.pois = pois;
        this.fromCache = fromCache;
    }

    public List<Poi> getPois() {
        return pois;
    }

    public boolean getFromCache() {
        return fromCache;
    }
}
