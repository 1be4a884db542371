// Stand-in for the Twitter Kit SDK (not served by any registry): only the members this app calls.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Signs a user in with Twitter. Twitter's sign-in needs the Twitter app or Twitter's web sign-in and
 * a consumer key; this machine has neither, so every attempt ends in failure.
 */
public class TwitterAuthClient {

  public void authorize(Activity activity, Callback<TwitterSession> callback) {
    if (activity == null || activity.isFinishing()) {
      callback.failure(new TwitterException("Twitter sign-in needs a running activity"));
    } else if (TwitterCore.getInstance().getAuthConfig().getConsumerKey().isEmpty()) {
      callback.failure(new TwitterException("Twitter sign-in is not set up: no consumer key"));
    } else {
      callback.failure(new TwitterException("Twitter sign-in is not available on this device"));
    }
  }

  /**
   * No sign-in activity is ever started here, so no result belongs to this client.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }
}
