/*
 * Stand-in for the Google Analytics v4 SDK (play-services-analytics-impl, not served by any
 * registry): only the members this app calls. The builders make the parameter map (measurement
 * protocol names) that Tracker.send records; nothing is sent.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

  /** Common part of every hit builder. */
  @SuppressWarnings("unchecked")
  protected static class HitBuilder<T extends HitBuilder> {
    private final Map<String, String> params = new HashMap<>();

    protected HitBuilder(String hitType) {
      params.put("&t", hitType);
    }

    protected T put(String name, String value) {
      if (value != null) {
        params.put(name, value);
      } else {
        params.remove(name);
      }
      return (T) this;
    }

    /** Custom dimension slots are numbered from 1. */
    public T setCustomDimension(int index, String dimension) {
      return put("&cd" + index, dimension);
    }

    /** Starts a new session with this hit. */
    public T setNewSession() {
      return put("&sc", "start");
    }

    public Map<String, String> build() {
      return new HashMap<>(params);
    }
  }

  public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
    public ScreenViewBuilder() {
      super("screenview");
    }
  }

  public static class EventBuilder extends HitBuilder<EventBuilder> {
    public EventBuilder() {
      super("event");
    }

    public EventBuilder setCategory(String category) {
      return put("&ec", category);
    }

    public EventBuilder setAction(String action) {
      return put("&ea", action);
    }

    public EventBuilder setLabel(String label) {
      return put("&el", label);
    }
  }
}
