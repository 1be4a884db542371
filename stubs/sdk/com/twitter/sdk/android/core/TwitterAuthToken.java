// Stand-in for the Twitter Kit SDK (not served by any registry): only the members this app calls.
package com.twitter.sdk.android.core;

/**
 * A user's OAuth 1.0a access token and its secret.
 */
public class TwitterAuthToken {

  public final String token;
  public final String secret;

  public TwitterAuthToken(String token, String secret) {
    this.token = token;
    this.secret = secret;
  }
}
