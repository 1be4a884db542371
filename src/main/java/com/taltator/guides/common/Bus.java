package com.taltator.guides.common;

import de.greenrobot.event.EventBus;

/**
 * The app's event bus: jobs and services post events, and subscribers receive each one in their
 * {@code onEventMainThread(XEvent)} method on the main thread. Every Bus delivers through the one
 * default EventBus, so events posted there directly reach the same subscribers.
 */
public class Bus {

    private final EventBus eventBus = EventBus.getDefault();

    public void post(Object event) {
        eventBus.post(event);
    }

    public void register(Object subscriber) {
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }
}
