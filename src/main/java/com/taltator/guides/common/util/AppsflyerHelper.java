/*
 * Forwards analytics calls to the AppsFlyer SDK singleton as in-app events. Screen views go out as
 * "af_content_view" with the screen name, plus the city and continent in the overload that takes
 * them. Other events are named after the action id, carrying either an empty value map or just the
 * label. The category id is accepted but never sent.
 */
package com.taltator.guides.common.util;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsflyerHelper {
  public static void trackContentView(Context context, String screenName) {
    Map<String, Object> eventValue = new HashMap<>();
    eventValue.put("screenName", screenName);
    AppsFlyerLib.getInstance().trackEvent(context, "af_content_view", eventValue);
  }

  public static void trackContentView(Context context, String screenName, String cityName,
                                      String continentName) {
    Map<String, Object> eventValue = new HashMap<>();
    eventValue.put("screenName", screenName);
    eventValue.put("city", cityName);
    eventValue.put("continent", continentName);
    AppsFlyerLib.getInstance().trackEvent(context, "af_content_view", eventValue);
  }

  public static void trackEvent(Context context, String categoryId, String actionId) {
    HashMap<String, Object> eventValue = new HashMap<>();
    // The category is not included; AppsFlyer gets an event named by the action with an empty
    // value map.
    AppsFlyerLib.getInstance().trackEvent(context, actionId, eventValue);
  }

  public static void trackLabeledEvent(Context context, String categoryId, String actionId,
                                       String labelId) {
    Map<String, Object> eventValue = new HashMap<>();
    // Only the label travels with the event; the category is dropped here too.
    eventValue.put("label", labelId);
    AppsFlyerLib.getInstance().trackEvent(context, actionId, eventValue);
  }
}
