/*
 * Stand-in for the integrated-rating-request library (net.mediavrog:integrated-rating-request,
 * not served by any registry): only the members this app calls. Keeps the library's own usage
 * record (app starts, days used, rated, dismissals) in a private preferences file; the app brings
 * its own rules, so nothing here decides whether the prompt shows.
 */
package net.mediavrog.irr;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DefaultRuleEngine {

  private static final String KEY_APP_STARTS = "appStarts";
  private static final String KEY_LAST_START_DAY = "lastStartDay";
  private static final String KEY_DAYS_USED = "daysUsed";
  private static final String KEY_RATED = "rated";
  private static final String KEY_DISMISSALS = "dismissals";
  private static final String KEY_LAST_DISMISSED_DAY = "lastDismissedDay";

  /** Records the user's answers: accepting to rate, asking for feedback, closing a later step. */
  public static class DefaultOnUserDecisionListener implements IrrLayout.OnUserDecisionListener {

    @Override
    public void onAccept(Context context, IrrLayout.State state) {
      if (state == IrrLayout.State.RATE) {
        preferences(context).edit().putBoolean(KEY_RATED, true).apply();
      } else if (state == IrrLayout.State.FEEDBACK) {
        trackDismissal(context);
      }
    }

    /** A no on the first question is not counted; only the later steps count as dismissals. */
    @Override
    public void onDismiss(Context context, IrrLayout.State state) {
      if (state == IrrLayout.State.RATE || state == IrrLayout.State.FEEDBACK) {
        trackDismissal(context);
      }
    }
  }

  /** Counts this start, and the day when it is the first start of a day. */
  public static void trackAppStart(Context context) {
    SharedPreferences prefs = preferences(context);
    String today = today();
    int daysUsed = prefs.getInt(KEY_DAYS_USED, 0);
    if (!today.equals(prefs.getString(KEY_LAST_START_DAY, null))) {
      daysUsed++;
    }
    prefs.edit()
        .putInt(KEY_APP_STARTS, prefs.getInt(KEY_APP_STARTS, 0) + 1)
        .putInt(KEY_DAYS_USED, daysUsed)
        .putString(KEY_LAST_START_DAY, today)
        .apply();
  }

  static void trackDismissal(Context context) {
    SharedPreferences prefs = preferences(context);
    prefs.edit()
        .putInt(KEY_DISMISSALS, prefs.getInt(KEY_DISMISSALS, 0) + 1)
        .putString(KEY_LAST_DISMISSED_DAY, today())
        .apply();
  }

  private static String today() {
    return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
  }

  private static SharedPreferences preferences(Context context) {
    return context.getSharedPreferences(context.getPackageName() + ".irr_default_rule_engine",
        Context.MODE_PRIVATE);
  }
}
