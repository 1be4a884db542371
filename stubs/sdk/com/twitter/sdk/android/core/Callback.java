// Stand-in for the Twitter Kit SDK (not served by any registry): only the members this app calls.
package com.twitter.sdk.android.core;

/**
 * The outcome of a Twitter Kit call: exactly one of the two methods runs.
 */
public abstract class Callback<T> {

  public abstract void success(Result<T> result);

  public abstract void failure(TwitterException exception);
}
