// Stand-in for the Twitter Kit SDK (not served by any registry): only the members this app calls.
package com.twitter.sdk.android.core;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs requests with OAuth 1.0a (HMAC-SHA1, RFC 5849) for OAuth Echo: a service given these
 * headers can check the user's credentials with Twitter itself.
 */
public class OAuthSigning {

  /**
   * Builds OAuth Echo headers for a GET of the verify-credentials address: authorizationHeader
   * keeps the oauth_ parameters in a TreeMap, so the base string and the header both list them
   * sorted by key, signs that base string with HMAC-SHA1 keyed by the encoded consumer and token
   * secrets, then adds the signature and writes each pair quoted.
   */
  static final String VERIFY_CREDENTIALS_URL = "https://api.twitter.com/1.1/account/verify_credentials.json";

  private final TwitterAuthConfig authConfig;
  private final TwitterAuthToken authToken;
  private final SecureRandom random = new SecureRandom();

  public OAuthSigning(TwitterAuthConfig authConfig, TwitterAuthToken authToken) {
    this.authConfig = authConfig;
    this.authToken = authToken;
  }

  /**
   * X-Auth-Service-Provider and X-Verify-Credentials-Authorization for a GET of the
   * verify-credentials address.
   */
  public Map<String, String> getOAuthEchoHeadersForVerifyCredentials() {
    Map<String, String> headers = new HashMap<>();
    headers.put("X-Auth-Service-Provider", VERIFY_CREDENTIALS_URL);
    headers.put("X-Verify-Credentials-Authorization", authorizationHeader("GET", VERIFY_CREDENTIALS_URL));
    return headers;
  }

  private String authorizationHeader(String method, String url) {
    Map<String, String> oauth = new TreeMap<>();
    oauth.put("oauth_consumer_key", authConfig.getConsumerKey());
    oauth.put("oauth_nonce", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
    oauth.put("oauth_signature_method", "HMAC-SHA1");
    oauth.put("oauth_timestamp", String.valueOf(System.currentTimeMillis() / 1000));
    oauth.put("oauth_token", authToken.token);
    oauth.put("oauth_version", "1.0");

    StringBuilder parameters = new StringBuilder();
    for (Map.Entry<String, String> entry : oauth.entrySet()) {
      if (parameters.length() > 0) {
        parameters.append('&');
      }
      parameters.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
    }
    String baseString = method + "&" + encode(url) + "&" + encode(parameters.toString());
    String key = encode(authConfig.getConsumerSecret()) + "&" + encode(authToken.secret);
    oauth.put("oauth_signature", sign(key, baseString));

    StringBuilder header = new StringBuilder("OAuth ");
    boolean first = true;
    for (Map.Entry<String, String> entry : oauth.entrySet()) {
      if (!first) {
        header.append(", ");
      }
      first = false;
      header.append(encode(entry.getKey())).append("=\"").append(encode(entry.getValue())).append('"');
    }
    return header.toString();
  }

  private static String sign(String key, String text) {
    try {
      Mac mac = Mac.getInstance("HmacSHA1");
      mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
      return Base64.encodeToString(mac.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    } catch (Exception e) {
      throw new TwitterException("Can't sign the request: " + e.getMessage());
    }
  }

  /**
   * RFC 3986 percent-encoding, as OAuth 1.0a asks.
   */
  static String encode(String value) {
    if (value == null) {
      return "";
    }
    try {
      return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
