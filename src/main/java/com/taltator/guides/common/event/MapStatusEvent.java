package com.taltator.guides.common.event;

public class MapStatusEvent extends BaseEvent {

    public float getZoom() {
        return zoom;
    }

    /**
     * Only subclasses and same-package code can build this; its tag is null.
     */
    protected MapStatusEvent() {
        super(null);
    }

    float zoom;
}
