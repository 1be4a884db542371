package com.taltator.luna.data.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A user as the sign-in and sign-up calls send it: either an e-mail account (user name, e-mail,
 * password and, for sign-up, the confirmation and country) or a social login (provider and its
 * token; Twitter sends the OAuth Echo headers instead of a token).
 */
public class LunaUser {

  public static final String PROVIDER_FACEBOOK = "facebook";
  public static final String PROVIDER_GOOGLE = "google";
  public static final String PROVIDER_TWITTER = "twitter";

  private String provider;
  private String username;
  private String email;
  private String password;
  private String passwordConfirmation;
  private LunaCountry country;
  private String accessToken;
  private Map<String, String> twitterAccessToken;

  /**
   * An e-mail sign-in: the account is looked up by the e-mail given as user name.
   */
  public static LunaUser forSignIn(String email, String password) {
    LunaUser user = new LunaUser();
    user.username = email;
    user.email = email;
    user.password = password;
    return user;
  }

  public static LunaUser forSignUp(String username, String email, String password, String passwordConfirmation, LunaCountry country) {
    LunaUser user = new LunaUser();
    user.username = username;
    user.email = email;
    user.password = password;
    user.passwordConfirmation = passwordConfirmation;
    user.country = country;
    return user;
  }

  public static LunaUser forProvider(String provider, String accessToken, String email) {
    LunaUser user = new LunaUser();
    user.provider = provider;
    user.accessToken = accessToken;
    user.email = email;
    return user;
  }

  public static LunaUser forTwitter(Map<String, String> oauthEchoHeaders) {
    LunaUser user = new LunaUser();
    user.provider = PROVIDER_TWITTER;
    user.twitterAccessToken = oauthEchoHeaders;
    return user;
  }

  public String getProvider() {
    return provider;
  }

  public String getUsername() {
    return username;
  }

  public String getEmail() {
    return email;
  }

  public String getPassword() {
    return password;
  }

  public String getPasswordConfirmation() {
    return passwordConfirmation;
  }

  public LunaCountry getCountry() {
    return country;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public Map<String, String> getTwitterAccessToken() {
    return twitterAccessToken;
  }

  /**
   * The "user" claim of the sign-up request: only the fields that are set.
   */
  public Map<String, Object> getUserData() {
    Map<String, Object> data = new LinkedHashMap<>();
    putIfSet(data, "username", username);
    putIfSet(data, "email", email);
    putIfSet(data, "password", password);
    putIfSet(data, "password_confirmation", passwordConfirmation);
    if (country != null) {
      putIfSet(data, "country", country.getIso31662Alpha2());
    }
    return data;
  }

  private static void putIfSet(Map<String, Object> data, String key, String value) {
    if (value != null) {
      data.put(key, value);
    }
  }
}
