// Stand-in for the Twitter Kit SDK (not served by any registry): only the members this app calls.
package com.twitter.sdk.android.core;

/**
 * A signed-in Twitter user.
 */
public class TwitterSession {

  private final TwitterAuthToken authToken;

  public TwitterSession(TwitterAuthToken authToken) {
    this.authToken = authToken;
  }

  public TwitterAuthToken getAuthToken() {
    return authToken;
  }
}
