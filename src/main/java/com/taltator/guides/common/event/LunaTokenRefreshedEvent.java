/*
 * Payload-free event that always passes an empty tag to the base class.
 */
package com.taltator.guides.common.event;

public class LunaTokenRefreshedEvent extends BaseEvent {

    public LunaTokenRefreshedEvent() {
        super("");
    }
}
