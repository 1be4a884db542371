/*
 * Stand-in for the Google Analytics v4 SDK (play-services-analytics-impl, not served by any
 * registry): only the members this app calls. Trackers record their hits here in memory; nothing
 * is ever sent over the network.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {

  private static GoogleAnalytics instance;

  private final List<Map<String, String>> hits = new ArrayList<>();
  private int dispatchedCount;

  private GoogleAnalytics() {
  }

  /** One instance per process, as in the real SDK; the context is not needed by the stand-in. */
  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleAnalytics();
    }
    return instance;
  }

  /** A new tracker for the given property id; its hits are kept by this instance. */
  public Tracker newTracker(String trackingId) {
    return new Tracker(this, trackingId);
  }

  /**
   * The real SDK sends the hits queued so far. Here they are only marked as dispatched: they stay
   * readable through {@link #getRecordedHits()}.
   */
  public synchronized void dispatchLocalHits() {
    dispatchedCount = hits.size();
  }

  synchronized void record(Map<String, String> hit) {
    hits.add(hit);
  }

  /** Stand-in only: every hit the trackers sent, oldest first. */
  public synchronized List<Map<String, String>> getRecordedHits() {
    return Collections.unmodifiableList(new ArrayList<>(hits));
  }

  /** Stand-in only: how many of the recorded hits the last dispatchLocalHits() covered. */
  public synchronized int getDispatchedCount() {
    return dispatchedCount;
  }
}
