// Stand-in for the Twitter Kit SDK (not served by any registry): only the members this app calls.
package com.twitter.sdk.android.core;

/**
 * The app's consumer key and secret.
 */
public class TwitterAuthConfig {

  private final String consumerKey;
  private final String consumerSecret;

  public TwitterAuthConfig(String consumerKey, String consumerSecret) {
    this.consumerKey = consumerKey == null ? "" : consumerKey;
    this.consumerSecret = consumerSecret == null ? "" : consumerSecret;
  }

  public String getConsumerKey() {
    return consumerKey;
  }

  public String getConsumerSecret() {
    return consumerSecret;
  }
}
