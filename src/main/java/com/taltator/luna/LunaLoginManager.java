/*
 * Opens the login screen. start forwards the scope, welcome data, skip data and skip flag to
 * LunaLoginActivity's intent factory, launches that intent from the given activity, and replaces
 * the opening animation with a fade-in.
 */
package com.taltator.luna;

import android.app.Activity;

import com.taltator.luna.common.pojo.LunaSuccessData;
import com.taltator.luna.common.pojo.LunaWelcomeData;
import com.taltator.luna.ui.activity.LunaLoginActivity;

public class LunaLoginManager {

  /**
   * Starts the login activity with a fade-in transition.
   *
   * @param activity      the activity to start the intent from.
   */
  public static void start(
      Activity activity,
      String scope,
      LunaWelcomeData welcomeData,
      LunaSuccessData skipData,
      boolean skipVariant) {
    startLoginActivity(activity, scope, welcomeData, skipData, skipVariant);
  }

  private static void startLoginActivity(Activity activity, String scope, LunaWelcomeData welcomeScreen, LunaSuccessData skipData, boolean skipVariant) {
    activity.startActivity(
        LunaLoginActivity.createIntent(activity, scope, welcomeScreen, skipData, skipVariant));
    // Has to follow startActivity to affect this transition; 0 means the calling activity gets no
    // exit animation.
    activity.overridePendingTransition(android.R.anim.fade_in, 0);
  }
}
