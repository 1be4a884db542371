/*
 * Wraps an OAuth and OpenID-style account service for an Android app. A lazily created singleton
 * gets its Retrofit API, cookie manager, Gson and executor from a Dagger component built in the
 * constructor, and keeps tokens in the "luna" shared preferences. Callers may first call
 * setServerUrls, then must call configure, which the refresh, sign-in and sign-up paths check.
 * Sign-in and sign-up post credentials and, on success, call authorize; authorize requests an id
 * token with a fresh nonce and stores tokens and the user's sub only when the nonce comes back.
 * Every request runs on the io scheduler and reports on the main thread.
 */
package com.taltator.luna;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.luna.common.error.LunaError;
import com.taltator.luna.data.api.LunaAPI;
import com.taltator.luna.data.api.LunaCookieManager;
import com.taltator.luna.data.api.RefreshTokenCallback;
import com.taltator.luna.data.api.UserAuthCallback;
import com.taltator.luna.data.model.LunaTokenResponse;
import com.taltator.luna.data.model.LunaUser;
import com.taltator.luna.di.components.DaggerLunaComponent;
import com.taltator.luna.di.components.LunaComponent;
import com.taltator.luna.di.modules.LunaModule;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.JWTParser;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.ParseException;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LunaAPIManager {

  /**
   * Created on the first getInstance call and never reassigned afterwards, so URL changes made
   * after that point do not reach it.
   */
  private static LunaAPIManager instance;
  /**
   * Static so that setServerUrls can change it before the constructor copies it into the module.
   */
  private static String baseUrl = "https://auth.example";
  /**
   * Stays null unless setServerUrls sets it; the constructor passes it to the module only when it
   * is non-null.
   */
  private static String staticFilesUrl;
  private static int count = 0;

  private final String tag = LunaAPIManager.class.getSimpleName();
  /**
   * Supplies the 130 random bits behind each authorize nonce.
   */
  private SecureRandom random = new SecureRandom();

  /**
   * Filled by component.inject in the constructor through LunaAPIManager_MembersInjector, like the
   * three fields below; null until then.
   */
  @Inject LunaAPI api;
  @Inject LunaCookieManager cookieManager;
  @Inject Gson gson;
  @Inject ExecutorService executor;

  private LunaModule module;
  private LunaComponent component;

  /**
   * Set only by configure; checkConfigured rejects requests while any of these three is null.
   */
  private String clientId;
  private String clientSecret;
  private String redirectUri;

  protected LunaAPIManager() {
    // Reads the static baseUrl at construction time, which is why setServerUrls has to run before
    // the first getInstance.
    module = new LunaModule(baseUrl, 1);
    if (staticFilesUrl != null) {
      module.setStaticFilesUrl(staticFilesUrl);
    }
    component = DaggerLunaComponent.builder()
        .setModule(module)
        .build();
    // Must stay last in the constructor, because it fills api, cookieManager, gson and executor,
    // which the request methods use.
    component.inject(this);
  }

  /**
   * Builds the instance lazily on the first call; every later call returns that same object.
   */
  public static LunaAPIManager getInstance() {
    if (instance == null) {
      Log.d("LunaAPIManager", "LunaAPIManager initialized");
      instance = new LunaAPIManager();
    }
    return instance;
  }

  /**
   * Points the account service and the static-files host at other base URLs (the app's settings).
   * Only an instance made after this call uses them, so call it before the first getInstance().
   */
  public static void setServerUrls(String authUrl, String staticFilesBaseUrl) {
    baseUrl = authUrl;
    staticFilesUrl = staticFilesBaseUrl;
  }

  public LunaModule getModule() {
    return module;
  }

  /**
   * Must run before a refresh, sign-in or sign-up. Calling it again replaces the values for later
   * requests.
   */
  public void configure(String clientId, String clientSecret, String redirectUri) {
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    this.redirectUri = redirectUri;
  }

  /**
   * A user is signed in once an authorization stored its sub; the access token alone may be the
   * app's own client-credentials token, which a token refresh stores under the same key.
   */
  public boolean isLoggedIn(final Context context) {
    return getSub(context) != null;
  }

  /**
   * Returns whichever access token was saved last: a user token from authorize or a
   * client-credentials token from a refresh. Returns null when none is stored.
   */
  public String getAccessToken(final Context context) {
    return getPreference(context, "pref:access_token");
  }

  public String getSub(final Context context) {
    return getPreference(context, "pref:sub");
  }

  /**
   * Clearing the whole "luna" file removes the tokens, token type, sub and email together. After
   * that, isLoggedIn returns false and the next refresh falls back to client credentials.
   */
  public void logout(final Context context) {
    cookieManager.clearSessionCookie();
    context.getSharedPreferences("luna", 0).edit().clear().apply();
  }

  public void refreshToken(final Context context, final RefreshTokenCallback callback) {
    refreshTokenForScope(context, "openid", callback);
  }

  /**
   * On success the new tokens are saved before the callback runs, so callback code that calls
   * getAccessToken sees the new value. A response without a refresh token keeps the one already
   * stored.
   */
  public void refreshTokenForScope(final Context context, final String scope, final RefreshTokenCallback callback) {
    checkConfigured();
    String refreshToken = getPreference(context, "pref:refresh_token");
    Observer<LunaTokenResponse> observer = new Observer<LunaTokenResponse>() {
      @Override
      public void onCompleted() {}

      @Override
      public void onError(Throwable e) {
        callback.onFailure(toLunaError(context, e));
      }

      @Override
      public void onNext(LunaTokenResponse lunaTokenResponse) {
        saveTokens(context, lunaTokenResponse);
        callback.onSuccess(lunaTokenResponse);
      }
    };

    // Without a stored refresh token, fall back to a client credentials grant
    if (refreshToken == null) {
      // This grant authenticates with the Basic client header alone and sends only the scope and
      // the grant type.
      api.getAccessToken(getBasicAuthHeader(clientId, clientSecret), scope, "client_credentials")
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .unsubscribeOn(Schedulers.io())
          .subscribe(observer);
    } else {
      // Sends the client id and secret both in the Basic header and as form fields, together with
      // the stored refresh token.
      api.refreshUserToken(getBasicAuthHeader(clientId, clientSecret), scope, "refresh_token", clientId, clientSecret, refreshToken)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .unsubscribeOn(Schedulers.io())
          .subscribe(observer);
    }
  }

  /**
   * A null context throws before any request is made; configuration is checked after the observer
   * is built. The tokens in the sign-in response are not saved, because authorize is what fetches
   * and stores them.
   */
  public void signIn(final Context context, LunaUser user, final String scope, final UserAuthCallback callback) {
    if (context == null) {
      throw new IllegalArgumentException("A valid context is needed as an argument");
    }
    Observer<LunaTokenResponse> observer = new Observer<LunaTokenResponse>() {
      @Override
      public void onCompleted() {
        Log.d(tag, "OnCompleted");
      }

      @Override
      public void onError(Throwable e) {
        callback.onFailure(toLunaError(context, e));
      }

      @Override
      public void onNext(LunaTokenResponse lunaTokenResponse) {
        authorize(context, scope, callback);
      }
    };

    checkConfigured();
    // A non-empty provider selects the social endpoint with Basic client auth. Otherwise the
    // username and password go out under a Bearer header built from the currently stored access
    // token, for example one saved by refreshToken.
    if (!TextUtil.isEmpty(user.getProvider())) {
      api.userSocialSignIn(getBasicAuthHeader(clientId, clientSecret), createSignInBody(user))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .unsubscribeOn(Schedulers.io())
          .subscribe(observer);
    } else {
      api.userSignIn(getBearerHeader(context), createSignInBody(user))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .unsubscribeOn(Schedulers.io())
          .subscribe(observer);
    }
  }

  /**
   * With an empty provider the body is {"user":{"username":..,"password":..}}. With provider
   * "twitter" it is {"provider":"twitter","access_token":<token object as JSON>}; any other
   * provider sends the access token as a string.
   */
  private JsonObject createSignInBody(LunaUser user) {
    JsonObject body = new JsonObject();
    if (TextUtil.isEmpty(user.getProvider())) {
      JsonObject userValue = new JsonObject();
      userValue.addProperty("username", user.getUsername());
      userValue.addProperty("password", user.getPassword());
      body.add("user", userValue);
    } else {
      body.addProperty("provider", user.getProvider());
      if (user.getProvider().equals("twitter")) {
        // A separate Gson turns the Twitter token object into a JSON tree instead of a plain
        // string property.
        body.add("access_token", new Gson().toJsonTree(user.getTwitterAccessToken()));
      } else {
        body.addProperty("access_token", user.getAccessToken());
      }
    }
    return body;
  }

  /**
   * As in signIn, success leads straight to authorize with the given scope. Social sign-up wraps
   * the signed JWT as {"request": jwt} under Basic auth, while plain sign-up sends the bare JWT
   * under the Bearer header.
   */
  public void signUp(final Context context, LunaUser user, final String scope, final UserAuthCallback callback) {
    if (context == null) {
      throw new IllegalArgumentException("A valid context is needed as an argument");
    }
    checkConfigured();

    Observer<LunaTokenResponse> observer = new Observer<LunaTokenResponse>() {
      @Override
      public void onCompleted() {}

      @Override
      public void onError(Throwable e) {
        callback.onFailure(toLunaError(context, e));
      }

      @Override
      public void onNext(LunaTokenResponse lunaTokenResponse) {
        authorize(context, scope, callback);
      }
    };

    if (!TextUtil.isEmpty(user.getProvider())) {
      JsonObject request = new JsonObject();
      request.addProperty("request", createSignedJwt(user, callback));
      api.createNewSocialUser(getBasicAuthHeader(clientId, clientSecret), request)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .unsubscribeOn(Schedulers.io())
          .subscribe(observer);
    } else {
      api.createNewUser(getBearerHeader(context), createSignedJwt(user, callback))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .unsubscribeOn(Schedulers.io())
          .subscribe(observer);
    }
  }

  /**
   * Builds an HS256 JWT whose HMAC key is the client secret's bytes and whose claims carry the
   * user's data. This method tests provider against null rather than emptiness, so an empty
   * provider still adds the provider and access_token claims.
   */
  private String createSignedJwt(LunaUser user, UserAuthCallback callback) {
    MACSigner signer = new MACSigner(clientSecret.getBytes());
    JWSHeader header = new JWSHeader(
        JWSAlgorithm.HS256,
        new JOSEObjectType("JWT"),
        null, null, null, null, null, null, null, null, null, null, null
    );
    JWTClaimsSet payload = new JWTClaimsSet();
    payload.setCustomClaim("user", user.getUserData());

    if (user.getProvider() != null) {
      payload.setCustomClaim("provider", user.getProvider());
      if (user.getProvider().equals("twitter")) {
        payload.setCustomClaim("access_token", user.getTwitterAccessToken());
      } else {
        payload.setCustomClaim("access_token", user.getAccessToken());
      }
    }
    SignedJWT signedJWT = new SignedJWT(new JWSHeader(header), payload);

    // A signing failure is reported to the callback with code 499.
    try {
      signedJWT.sign(signer);
    } catch (JOSEException e) {
      callback.onFailure(new LunaError(499, e.getMessage()));
    }
    return signedJWT.serialize();
  }

  /**
   * Asks for the response type "code id_token token", authenticated by the access token currently
   * in preferences.
   */
  private void authorize(final Context context, final String scope, final UserAuthCallback callback) {
    // A new nonce for each request, captured by the observer so the reply can be matched to this
    // call.
    final String nonce = generateNonce();
    Observer<LunaTokenResponse> observer = new Observer<LunaTokenResponse>() {
      @Override
      public void onCompleted() {
        // Ignore
      }

      @Override
      public void onError(Throwable e) {
        callback.onFailure(toLunaError(context, e));
      }

      @Override
      public void onNext(LunaTokenResponse response) {
        if (response.getIdToken() != null) {
          try {
            ReadOnlyJWTClaimsSet claims = JWTParser.parse(response.getIdToken()).getJWTClaimsSet();
            String requestNounce = claims.getStringClaim("nonce");
            String sub = claims.getStringClaim("sub");
            String email = claims.getStringClaim("email");
            // Tokens are only accepted when the id token echoes the nonce of this request;
            // otherwise the caller is told it failed
            if (nonce.equals(requestNounce)) {
              saveTokens(context, response);
              if (sub != null) {
                // Sub and email are written only when the id token has a sub, and isLoggedIn
                // depends on that key.
                context.getSharedPreferences("luna", 0).edit().putString("pref:sub", sub).putString("pref:email", email).apply();
              }
              callback.onSuccess();
            } else {
              callback.onFailure(new LunaError(499, "authorizeUser - Nonce mismatch"));
            }
          } catch (ParseException e) {
            callback.onFailure(new LunaError(499, "authorizeUser - " + e.getMessage()));
          }
        } else {
          // A reply without an id token counts as a failure even when it carries an access token,
          // and nothing is saved.
          callback.onFailure(new LunaError(499, "authorizeUser - No id token"));
        }
      }
    };

    api.authorizeUser(getBearerHeader(context), clientId, redirectUri, scope, nonce, "code id_token token")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(Schedulers.io())
        .subscribe(observer);
  }

  /**
   * Reads a string from the "luna" preferences and returns null for a missing key. A null context
   * throws IllegalArgumentException.
   */
  public String getPreference(final Context context, final String key) {
    if (context == null) {
      throw new IllegalArgumentException("A valid context is needed as an argument");
    }
    return context.getSharedPreferences("luna", 0).getString(key, null);
  }

  /**
   * Stores the token type capitalized, so "bearer" becomes "Bearer". The refresh token is written
   * only when present, so an older one survives a response that lacks it.
   */
  private void saveTokens(Context context, LunaTokenResponse tokenResponse) {
    if (tokenResponse != null) {
      context.getSharedPreferences("luna", 0).edit()
          .putString("pref:token_type", capitalize(tokenResponse.getTokenType())).apply();
      context.getSharedPreferences("luna", 0).edit()
          .putString("pref:access_token", tokenResponse.getAccessToken()).apply();
      if (tokenResponse.getRefreshToken() != null) {
        context.getSharedPreferences("luna", 0).edit()
            .putString("pref:refresh_token", tokenResponse.getRefreshToken()).apply();
      }
    }
  }

  /**
   * Null and strings shorter than two characters, such as "" or "a", come back unchanged; "bearer"
   * becomes "Bearer".
   */
  private String capitalize(String string) {
    if (string == null || string.length() < 2) {
      return string;
    } else {
      return Character.toUpperCase(string.charAt(0)) + string.substring(1);
    }
  }

  private String getBearerHeader(Context context) {
    return "Bearer " + getPreference(context, "pref:access_token");
  }

  /**
   * For id "app" and secret "s3", this returns "Basic " followed by the Base64 of "app:s3".
   * NO_WRAP keeps the header value on one line.
   */
  private String getBasicAuthHeader(String clientId, String clientSecret) {
    return "Basic " + Base64.encodeToString((clientId + ":" + clientSecret).getBytes(), Base64.NO_WRAP);
  }

  /**
   * A number below 2^130 written in base 32 has at most 26 digits, because each digit carries 5
   * bits.
   */
  private String generateNonce() {
    return new BigInteger(130, random).toString(32);
  }

  public Gson getGson() {
    return gson;
  }

  public ExecutorService getExecutor() {
    return executor;
  }

  public LunaCookieManager getCookieManager() {
    return cookieManager;
  }

  /**
   * HTTP errors keep their status code and message. An IOException becomes 499 with the localized
   * no-connection text, and any other throwable becomes 499 with its own message.
   */
  private LunaError toLunaError(Context context, Throwable throwable) {
    LunaError lunaError;
    if (throwable instanceof HttpException) {
      HttpException exception = (HttpException) throwable;
      lunaError = new LunaError (exception.code(), exception.message(), null);
    } else if (throwable instanceof IOException) {
      lunaError = new LunaError(499, context.getString(R.string.luna_error_no_connection));
    } else {
      lunaError = new LunaError(499, throwable.getMessage());
    }
    return lunaError;
  }

  /**
   * Throws IllegalStateException when any of the three configure values is null.
   */
  private void checkConfigured() {
    if (clientId == null || clientSecret == null || redirectUri == null) {
      throw new IllegalStateException("Have to call configureLunaClient() before using LunaAPIManager");
    }
  }
}
