/*
 * Holds the string tag that every event subclass here passes up through its constructor.
 */
package com.taltator.guides.common.event;

public class BaseEvent {

    protected String tag;

    public BaseEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
