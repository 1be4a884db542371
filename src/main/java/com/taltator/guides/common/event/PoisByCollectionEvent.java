/*
 * Carries a tagged list of Poi objects, stored by reference in a package-private field and
 * returned by getPois.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Poi;

import java.util.List;

public class PoisByCollectionEvent extends BaseEvent {

    List<Poi> pois;

    public PoisByCollectionEvent(String tag, List<Poi> pois) {
        super(tag);
        this.pois = pois;
    }

    public List<Poi> getPois() {
        return pois;
    }
}
