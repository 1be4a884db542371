/*
 * Holds a tagged list of Poi objects in a package-private field that code in the same package can
 * read directly.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Poi;

import java.util.List;

public class NeighborhoodTopPoisEvent extends BaseEvent {

    List<Poi> topPois;

    public NeighborhoodTopPoisEvent(String tag, List<Poi> topPois) {
        super(tag);
        this.topPois = topPois;
    }
}
