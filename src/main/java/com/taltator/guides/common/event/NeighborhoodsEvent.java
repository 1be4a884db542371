/*
 * Holds a tagged list of Neighborhood models in a package-private field that code in the same
 * package can read directly.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Neighborhood;

import java.util.List;

public class NeighborhoodsEvent extends BaseEvent {

    List<Neighborhood> neighborhoods;

    public NeighborhoodsEvent(String tag, List<Neighborhood> neighborhoods) {
        super(tag);
        this.neighborhoods = neighborhoods;
    }
}
