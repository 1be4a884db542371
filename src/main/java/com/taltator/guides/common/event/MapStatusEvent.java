package com.taltator.guides.common.event;

public class MapStatusEvent extends BaseEvent {

    public float getZoom() {
        return zoom;
    }

    /**
     * A map package download's progress: tagged with the package id (the city's bounding box),
     * the progress (0 to 100) in zoom.
     */
    public MapStatusEvent(String tag, float zoom) {
        super(tag);
        this.zoom = zoom;
    }

    float zoom;
}
