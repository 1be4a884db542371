/*
 * Stand-in for the Brightcove Player SDK for Android (not served by any registry): only the members
 * this app calls.
 * <p>
 * Hands each emitted event to the listeners registered for its type, in order of registration.
 */
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventEmitter {

    private final Map<Integer, String> types = new LinkedHashMap<>();
    private final Map<Integer, EventListener> listeners = new LinkedHashMap<>();
    private int nextToken = 1;

    public int on(String eventType, EventListener listener) {
        int token = nextToken++;
        types.put(token, eventType);
        listeners.put(token, listener);
        return token;
    }

    public void off(String eventType, int token) {
        types.remove(token);
        listeners.remove(token);
    }

    public void emit(String eventType) {
        emit(eventType, null);
    }

    public void emit(String eventType, Map<String, Object> properties) {
        Event event = new Event(eventType);
        if (properties != null) {
            event.properties.putAll(properties);
        }
        List<EventListener> matching = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : types.entrySet()) {
            if (entry.getValue().equals(eventType)) {
                matching.add(listeners.get(entry.getKey()));
            }
        }
        for (EventListener listener : matching) {
            listener.processEvent(event);
        }
    }
}
