/*
 * Exercises LunaAPIManager against the LunaStandIn handler that StandInHosts serves. The tests
 * cover token refresh through the app's job manager, logout, and the refusal of an id token whose
 * nonce differs from the request's. Each test signs a fresh account in through the signIn helper,
 * which fetches an app token and then signs the user in, blocking on the callbacks with
 * TestData.waitFor. The test registers on the app's Bus in setUp, so the LunaTokenRefreshedEvent
 * posted after a refresh lands in refreshed, where the refresh test waits for it.
 */
package com.taltator.luna;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import com.sun.net.httpserver.HttpServer;
import com.taltator.guides.TestData;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.LunaTokenRefreshedEvent;
import com.taltator.guides.interactor.RefreshLunaTokenJob;
import com.taltator.luna.common.error.LunaError;
import com.taltator.luna.data.api.RefreshTokenCallback;
import com.taltator.luna.data.api.UserAuthCallback;
import com.taltator.luna.data.model.LunaTokenResponse;
import com.taltator.luna.data.model.LunaUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.LunaStandIn;
import standin.StandInHosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LunaAPIManagerTest {

  private Application app;
  private LunaAPIManager manager;
  private LunaStandIn luna;
  private Bus bus;
  /**
   * Events the bus delivered during this test; JUnit makes a new instance per test, so the list
   * starts empty each time.
   */
  private final List<LunaTokenRefreshedEvent> refreshed = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    app = ApplicationProvider.getApplicationContext();
    StandInHosts.start();
    // The handler behind the first Luna host; the tests use it to create accounts directly and, in
    // the nonce test, to answer every path but one.
    luna = (LunaStandIn) StandInHosts.handler(LunaStandIn.HOSTS[0]);
    manager = LunaAPIManager.getInstance();
    // The app module's Bus; registering on it is what routes LunaTokenRefreshedEvent to
    // onEventMainThread.
    bus = GuidesApplication.getInstance().getApplicationModule().provideBus();
    bus.register(this);
  }

  @After
  public void tearDown() {
    // Unregistering stops the bus from holding and calling this instance after the test has ended.
    bus.unregister(this);
  }

  public void onEventMainThread(LunaTokenRefreshedEvent event) {
    refreshed.add(event);
  }

  /** The token refresh FavoriteHelper queues on the app's job manager. */
  @Test
  public void refreshLunaTokenJob_ofASignedInUser_storesTheNewTokensAndPostsTheEvent() throws Exception {
    // The tokens from sign-in are kept so the test can show that the job replaced both of them.
    signIn(manager, "refresher", "secret-password");
    String access = manager.getAccessToken(app);
    String refresh = manager.getPreference(app, "pref:refresh_token");

    // addJobInBackground returns before the job runs, so the test waits for the bus event rather
    // than for the call.
    GuidesApplication.getInstance().getApplicationModule().provideJobManager().addJobInBackground(new RefreshLunaTokenJob());
    TestData.waitFor(() -> !refreshed.isEmpty());

    // A second event would mean the refresh was posted more than once.
    assertEquals(1, refreshed.size());
    // LunaStandIn issues a new random access token and refresh token on each refresh and removes
    // the used refresh token, so both stored values must change.
    assertNotEquals(access, manager.getAccessToken(app));
    assertNotEquals(refresh, manager.getPreference(app, "pref:refresh_token"));
    assertTrue(manager.isLoggedIn(app));
  }

  @Test
  public void logout_clearsTheTokensAndTheSessionCookie() throws Exception {
    signIn(manager, "leaver", "secret-password");
    // Checked before logout, so the null afterwards shows that logout cleared it rather than that
    // it was never set.
    assertNotNull(manager.getCookieManager().sessionCookie);

    manager.logout(app);

    assertFalse(manager.isLoggedIn(app));
    assertNull(manager.getAccessToken(app));
    assertNull(manager.getSub(app));
    assertNull(manager.getCookieManager().sessionCookie);
    // Besides the manager's field, the cookie store itself must hold no cookie with LunaStandIn's
    // session cookie name.
    for (HttpCookie cookie : manager.getCookieManager().getCookieStore().getCookies()) {
      assertNotEquals("lp_luna_session_id", cookie.getName());
    }
  }

  /** An id token that does not echo the request's nonce is refused, and the caller hears so. */
  @Test
  public void signIn_whoseIdTokenHasAnotherNonce_failsAndStoresNothing() throws Exception {
    // Port 0 lets the OS choose a free port; every path except the authorization is passed on to
    // luna, so the app token and the user sign-in still succeed.
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/", exchange -> {
      if (!exchange.getRequestURI().getPath().equals("/authorizations/new")) {
        luna.handle(exchange);
        return;
      }
      try {
        JWTClaimsSet claims = new JWTClaimsSet();
        claims.setSubject("7");
        claims.setCustomClaim("nonce", "not-the-request-nonce");
        SignedJWT idToken = new SignedJWT(new JWSHeader(JWSAlgorithm.HS256), claims);
        // The token is signed with the real client secret, so its signature checks out and only
        // the nonce is wrong.
        idToken.sign(new MACSigner(LunaStandIn.CLIENT_SECRET.getBytes(StandardCharsets.UTF_8)));
        byte[] body = ("{\"access_token\":\"a\",\"token_type\":\"bearer\",\"refresh_token\":\"r\",\"id_token\":\""
            + idToken.serialize() + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
      } catch (Exception e) {
        exchange.sendResponseHeaders(500, -1);
      }
    });
    server.start();
    String other = "http://localhost:" + server.getAddress().getPort() + "/";
    try {
      // The static server URLs must be set before the new manager is constructed, so that this
      // manager talks to the local server.
      LunaAPIManager.setServerUrls(other, other + "static-files/");
      LunaAPIManager otherManager = new LunaAPIManager();
      // The client id, secret and redirect address are the ones LunaStandIn registers in its
      // constructor, so client checks pass.
      otherManager.configure(LunaStandIn.CLIENT_ID, LunaStandIn.CLIENT_SECRET, LunaStandIn.REDIRECT_URI);

      Object outcome = signIn(otherManager, "nonce-checker", "secret-password");

      // The failure must come through onFailure as a LunaError; the outcome's text becomes the
      // assertion message.
      assertTrue(String.valueOf(outcome), outcome instanceof LunaError);
      assertFalse(otherManager.isLoggedIn(app));
      assertNull(otherManager.getPreference(app, "pref:refresh_token"));
    } finally {
      // stop(0) closes the server at once, without waiting for exchanges still running.
      server.stop(0);
    }
  }

  /** Signs a new account in the way the sign-in screen does: app token first, then the user. */
  private Object signIn(final LunaAPIManager api, String name, String password) throws Exception {
    // The login is the derived e-mail, which LunaStandIn indexes in lower case alongside the user
    // name.
    luna.addUser(name, name + "@mail.example", password);
    final List<Object> outcome = new ArrayList<>();
    // The app token comes first, because LunaStandIn refuses a user sign-in that lacks a valid
    // bearer access token.
    api.refreshToken(app, new RefreshTokenCallback() {
      @Override public void onSuccess(LunaTokenResponse response) {
        outcome.add(response);
      }

      @Override public void onFailure(LunaError error) {
        outcome.add(error);
      }
    });
    // Waits for either callback, then clears the list so that the sign-in outcome is the only
    // entry read at the end.
    TestData.waitFor(() -> !outcome.isEmpty());
    outcome.clear();
    // LunaStandIn only returns an id token when the requested scope includes openid.
    api.signIn(app, LunaUser.forSignIn(name + "@mail.example", password), "openid", new UserAuthCallback() {
      @Override public void onSuccess() {
        outcome.add("signed in");
      }

      @Override public void onFailure(LunaError error) {
        outcome.add(error);
      }
    });
    TestData.waitFor(() -> !outcome.isEmpty());
    // Either the string "signed in" or the LunaError from onFailure.
    return outcome.get(0);
  }
}
