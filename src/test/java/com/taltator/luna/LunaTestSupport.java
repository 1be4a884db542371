package com.taltator.luna;

import android.content.Context;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import standin.LunaStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * One Luna stand-in on a free local port for the whole run, and luna set up the way the app does it,
 * with its settings, but pointed at that port.
 */
final class LunaTestSupport {

  static LunaStandIn standIn;
  static String baseUrl;
  private static HttpServer server;

  private LunaTestSupport() {
  }

  static synchronized LunaAPIManager setUp(Context context) throws IOException {
    if (server == null) {
      standIn = new LunaStandIn();
      server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
      server.createContext("/", standIn);
      server.setExecutor(Executors.newCachedThreadPool());
      server.start();
      baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
      LunaAPIManager.setServerUrls(baseUrl, baseUrl + "static-files/");
      // The Facebook SDK fetches its app settings from graph.<domain> when it starts: no real host
      FacebookSdk.setFacebookDomain("facebook.example");
    }
    LunaAPIManager manager = LunaAPIManager.getInstance();
    manager.configure(context.getString(R.string.luna_client_id), context.getString(R.string.luna_client_secret),
        context.getString(R.string.luna_redirect_uri));
    return manager;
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
