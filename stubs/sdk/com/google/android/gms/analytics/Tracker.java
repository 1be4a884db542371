/*
 * Stand-in for the Google Analytics v4 SDK (play-services-analytics-impl, not served by any
 * registry): only the members this app calls. A tracker keeps its settings and hands each hit,
 * completed with the tracking id and current screen name, to GoogleAnalytics, which records it in
 * memory and sends nothing.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

  private final GoogleAnalytics analytics;
  private final String trackingId;
  private String screenName;
  private boolean exceptionReporting;
  private boolean autoActivityTracking;
  private boolean advertisingIdCollection;

  Tracker(GoogleAnalytics analytics, String trackingId) {
    this.analytics = analytics;
    this.trackingId = trackingId;
  }

  /** The screen name sent with every following hit. */
  public void setScreenName(String screenName) {
    this.screenName = screenName;
  }

  public void enableExceptionReporting(boolean enable) {
    exceptionReporting = enable;
  }

  public void enableAutoActivityTracking(boolean enable) {
    autoActivityTracking = enable;
  }

  public void enableAdvertisingIdCollection(boolean enable) {
    advertisingIdCollection = enable;
  }

  /** Records the hit built by a HitBuilder (measurement protocol parameters). */
  public void send(Map<String, String> params) {
    Map<String, String> hit = new HashMap<>(params);
    hit.put("&tid", trackingId);
    if (screenName != null && !hit.containsKey("&cd")) {
      hit.put("&cd", screenName);
    }
    analytics.record(hit);
  }
}
