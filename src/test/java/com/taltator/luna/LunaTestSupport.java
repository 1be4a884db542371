package com.taltator.luna;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.Callable;

import standin.LunaStandIn;
import standin.StandInHosts;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Luna set up the way the app does it, from its settings, with the Luna stand-in serving the
 * settings' hosts on this machine (StandInHosts).
 */
final class LunaTestSupport {

  static LunaStandIn standIn;

  private LunaTestSupport() {
  }

  static synchronized LunaAPIManager setUp(Context context) throws Exception {
    if (standIn == null) {
      StandInHosts.start();
      standIn = new LunaStandIn();
      for (String host : LunaStandIn.HOSTS) {
        StandInHosts.register(host, standIn);
      }
      useSettingsUrls(context);
    }
    StandInHosts.setDown(false);
    LunaAPIManager manager = LunaAPIManager.getInstance();
    manager.configure(context.getString(R.string.luna_client_id), context.getString(R.string.luna_client_secret),
        context.getString(R.string.luna_redirect_uri));
    return manager;
  }

  static void useSettingsUrls(Context context) {
    LunaAPIManager.setServerUrls(context.getString(R.string.luna_auth_url), context.getString(R.string.luna_static_files_url));
  }

  /**
   * Runs the main looper until the condition holds (answers come back on other threads).
   */
  static void waitFor(String what, Callable<Boolean> condition) throws Exception {
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.call()) {
        return;
      }
      Thread.sleep(20);
    }
    fail("timed out waiting for " + what);
  }
}
