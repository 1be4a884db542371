// Stand-in for the Twitter Kit SDK (not served by any registry): only the members this app calls.
package com.twitter.sdk.android.core;

/**
 * Holds the app's Twitter configuration. This app sets up no Twitter consumer key, so the
 * configuration is empty.
 */
public class TwitterCore {

  private static TwitterCore instance;

  private final TwitterAuthConfig authConfig = new TwitterAuthConfig("", "");

  public static synchronized TwitterCore getInstance() {
    if (instance == null) {
      instance = new TwitterCore();
    }
    return instance;
  }

  public TwitterAuthConfig getAuthConfig() {
    return authConfig;
  }
}
