/*
 * Payload-free event whose only data is the tag passed to its constructor.
 */
package com.taltator.guides.common.event;

public class MapDownloadedEvent extends BaseEvent {
    public MapDownloadedEvent(String tag) {
        super(tag);
    }
}
