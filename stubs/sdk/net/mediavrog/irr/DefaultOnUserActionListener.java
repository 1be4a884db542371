/*
 * Stand-in for the integrated-rating-request library (net.mediavrog:integrated-rating-request,
 * not served by any registry): only the members this app calls. Opens the rating or feedback url
 * with ACTION_VIEW, for a result when the context is an activity.
 */
package net.mediavrog.irr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DefaultOnUserActionListener implements IrrLayout.OnUserActionListener {

  /** Request codes of the rating and the feedback screen. */
  public static final int RATE_REQUEST = 7650;
  public static final int FEEDBACK_REQUEST = 7651;

  private final String ratingUrl;
  private final String feedbackUrl;

  public DefaultOnUserActionListener(String ratingUrl, String feedbackUrl) {
    this.ratingUrl = ratingUrl;
    this.feedbackUrl = feedbackUrl;
  }

  /** Without a rating url, the app's store listing is opened. */
  @Override
  public void onRate(Context context) {
    String url = ratingUrl != null ? ratingUrl
        : "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    open(context, url, RATE_REQUEST);
  }

  /** Without a feedback url nothing happens. */
  @Override
  public void onFeedback(Context context) {
    if (feedbackUrl != null) {
      open(context, feedbackUrl, FEEDBACK_REQUEST);
    }
  }

  private static void open(Context context, String url, int requestCode) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    if (context instanceof Activity) {
      ((Activity) context).startActivityForResult(intent, requestCode);
    } else {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }
}
