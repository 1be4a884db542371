/*
 * Carries a tagged list of Poi objects plus one boolean. The constructor's third argument, named
 * clear, is the value stored in complete and returned by getComplete; nothing else links them.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Poi;

import java.util.List;

public class FilteredPoisEvent extends BaseEvent {

    private List<Poi> pois;
    private boolean complete;

    public FilteredPoisEvent(String tag, List<Poi> pois, boolean clear) {
        super(tag);
        this.pois = pois;
        this.complete = clear;
    }

    public List<Poi> getPois() {
        return pois;
    }

    public boolean getComplete() {
        return complete;
    }
}
