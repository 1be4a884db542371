/*
 * Carries a tagged int count; any int, including zero or a negative value, is stored unchecked.
 */
package com.taltator.guides.common.event;

public class PoiCountEvent extends BaseEvent {

    private int count;

    public PoiCountEvent(String tag, int count) {
        super(tag);
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
