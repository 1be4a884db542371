// Stand-in for the Luna account service and its static-files host (a sign-in service, not rebuilt:
// a plain stand-in that runs on this machine so the app's login can run). Only what the app calls.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps real state: the registered app (client id, secret, redirect address), the accounts made by
 * sign-up (passwords kept salted and hashed), the social logins linked to them, the sessions made by
 * signing in, and the access and refresh tokens it hands out (refresh tokens are single-use). The id
 * token of an authorization is signed with the client secret and carries the request's nonce.
 * Also serves the country list of the static-files host.
 */
public class LunaStandIn implements HttpHandler {

  /** Host names this stand-in answers for (the app's defaults for both base URLs). */
  public static final String[] HOSTS = {"auth.example", "static-files.example"};

  /** The app registered with this service: the values of the app's luna settings. */
  public static final String CLIENT_ID = "guides-android";
  public static final String CLIENT_SECRET = "guides-android-client-secret-for-hs256-signing";
  public static final String REDIRECT_URI = "guides://luna/authorized";

  static final String SESSION_COOKIE = "lp_luna_session_id";
  static final int MIN_PASSWORD_LENGTH = 8;
  static final long TOKEN_LIFETIME_SECONDS = 3600;

  /** name|ISO alpha-2|alpha-3|numeric|region; Antarctica is not open for registration. */
  private static final String[] COUNTRIES = {
      "Antarctica|AQ|ATA|010|Antarctica",
      "Argentina|AR|ARG|032|Americas",
      "Australia|AU|AUS|036|Oceania",
      "Austria|AT|AUT|040|Europe",
      "Belgium|BE|BEL|056|Europe",
      "Brazil|BR|BRA|076|Americas",
      "Canada|CA|CAN|124|Americas",
      "Chile|CL|CHL|152|Americas",
      "China|CN|CHN|156|Asia",
      "Colombia|CO|COL|170|Americas",
      "Croatia|HR|HRV|191|Europe",
      "Czechia|CZ|CZE|203|Europe",
      "Denmark|DK|DNK|208|Europe",
      "Egypt|EG|EGY|818|Africa",
      "Finland|FI|FIN|246|Europe",
      "France|FR|FRA|250|Europe",
      "Germany|DE|DEU|276|Europe",
      "Greece|GR|GRC|300|Europe",
      "Hungary|HU|HUN|348|Europe",
      "Iceland|IS|ISL|352|Europe",
      "India|IN|IND|356|Asia",
      "Indonesia|ID|IDN|360|Asia",
      "Ireland|IE|IRL|372|Europe",
      "Israel|IL|ISR|376|Asia",
      "Italy|IT|ITA|380|Europe",
      "Japan|JP|JPN|392|Asia",
      "Kenya|KE|KEN|404|Africa",
      "Luxembourg|LU|LUX|442|Europe",
      "Malaysia|MY|MYS|458|Asia",
      "Mexico|MX|MEX|484|Americas",
      "Morocco|MA|MAR|504|Africa",
      "Netherlands|NL|NLD|528|Europe",
      "New Zealand|NZ|NZL|554|Oceania",
      "Norway|NO|NOR|578|Europe",
      "Peru|PE|PER|604|Americas",
      "Philippines|PH|PHL|608|Asia",
      "Poland|PL|POL|616|Europe",
      "Portugal|PT|PRT|620|Europe",
      "Singapore|SG|SGP|702|Asia",
      "South Africa|ZA|ZAF|710|Africa",
      "South Korea|KR|KOR|410|Asia",
      "Spain|ES|ESP|724|Europe",
      "Sweden|SE|SWE|752|Europe",
      "Switzerland|CH|CHE|756|Europe",
      "Thailand|TH|THA|764|Asia",
      "Turkey|TR|TUR|792|Asia",
      "United Kingdom|GB|GBR|826|Europe",
      "United States|US|USA|840|Americas",
      "Vietnam|VN|VNM|704|Asia"
  };

  private final SecureRandom random = new SecureRandom();
  private final Gson gson = new Gson();
  private final Map<String, String[]> clients = new HashMap<>();          // id -> secret, redirect
  private final Map<String, Account> accountsByLogin = new HashMap<>();   // user name / e-mail (lower case)
  private final Map<String, Account> accountsBySocial = new HashMap<>();  // provider:identity
  private final Map<String, Account> sessions = new HashMap<>();
  private final Map<String, Token> accessTokens = new HashMap<>();
  private final Map<String, Token> refreshTokens = new HashMap<>();
  private int nextAccountId = 1;

  public LunaStandIn() {
    clients.put(CLIENT_ID, new String[] {CLIENT_SECRET, REDIRECT_URI});
  }

  /**
   * An account made outside the app (as the service's own web sign-up would).
   *
   * @return the account's id (its sub)
   */
  public synchronized String addUser(String username, String email, String password) {
    Account account = newAccount(username, email);
    account.setPassword(password);
    accountsByLogin.put(username.toLowerCase(Locale.ROOT), account);
    accountsByLogin.put(email.toLowerCase(Locale.ROOT), account);
    return account.sub;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    try {
      Reply reply;
      synchronized (this) {
        reply = route(exchange);
      }
      send(exchange, reply);
    } catch (RuntimeException e) {
      send(exchange, error(500, "server_error", String.valueOf(e)));
    } finally {
      exchange.close();
    }
  }

  private Reply route(HttpExchange exchange) throws IOException {
    String method = exchange.getRequestMethod();
    String path = exchange.getRequestURI().getPath();
    Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
    String body = readBody(exchange.getRequestBody());
    if ("GET".equals(method) && path.endsWith("/lunatik/countries.json")) {
      return countries();
    }
    if ("POST".equals(method) && path.equals("/tokens")) {
      return tokens(exchange, query);
    }
    if ("POST".equals(method) && path.equals("/users/sign_in")) {
      return userSignIn(exchange, body);
    }
    if ("POST".equals(method) && path.equals("/users")) {
      return userSignUp(exchange, query);
    }
    if ("POST".equals(method) && path.equals("/native_logins/sign_in")) {
      return socialSignIn(exchange, body);
    }
    if ("POST".equals(method) && path.equals("/native_logins")) {
      return socialSignUp(exchange, body);
    }
    if ("GET".equals(method) && path.equals("/authorizations/new")) {
      return authorize(exchange, query);
    }
    return error(404, "not_found", method + " " + path);
  }

  // ---- tokens ----

  private Reply tokens(HttpExchange exchange, Map<String, String> query) {
    String clientId = basicClient(exchange);
    if (clientId == null) {
      return error(401, "invalid_client", "Client authentication failed");
    }
    String grantType = query.get("grant_type");
    String scope = query.get("scope");
    if ("client_credentials".equals(grantType)) {
      Token access = issue(accessTokens, clientId, null, scope);
      return tokenReply(access, null, null);
    }
    if ("refresh_token".equals(grantType)) {
      if (!clientId.equals(query.get("client_id")) || !clientSecret(clientId).equals(query.get("client_secret"))) {
        return error(401, "invalid_client", "Client credentials don't match");
      }
      Token old = refreshTokens.remove(String.valueOf(query.get("refresh_token")));
      if (old == null || !old.clientId.equals(clientId) || old.account == null) {
        return error(400, "invalid_grant", "Unknown or used refresh token");
      }
      Token access = issue(accessTokens, clientId, old.account, scope != null ? scope : old.scope);
      Token refresh = issue(refreshTokens, clientId, old.account, access.scope);
      return tokenReply(access, refresh, null);
    }
    return error(400, "unsupported_grant_type", String.valueOf(grantType));
  }

  // ---- e-mail accounts ----

  private Reply userSignIn(HttpExchange exchange, String body) {
    if (bearer(exchange) == null) {
      return error(401, "invalid_token", "A valid access token is needed");
    }
    JsonObject user = objectOrNull(parse(body), "user");
    String login = stringOrNull(user, "username");
    String password = stringOrNull(user, "password");
    Account account = login == null ? null : accountsByLogin.get(login.toLowerCase(Locale.ROOT));
    if (account == null || password == null || !account.checkPassword(password)) {
      return error(401, "invalid_credentials", "Invalid e-mail or password");
    }
    return sessionReply(account, 200);
  }

  private Reply userSignUp(HttpExchange exchange, Map<String, String> query) {
    Token token = bearer(exchange);
    if (token == null) {
      return error(401, "invalid_token", "A valid access token is needed");
    }
    ReadOnlyJWTClaimsSet claims = verifiedRequest(query.get("request"), token.clientId);
    if (claims == null) {
      return error(400, "invalid_request", "The request is not signed by the client");
    }
    Map<String, Object> user = mapClaim(claims, "user");
    String username = string(user.get("username"));
    String email = string(user.get("email"));
    String password = string(user.get("password"));
    Map<String, String> errors = new LinkedHashMap<>();
    if (username == null || username.trim().isEmpty()) {
      errors.put("username", "can't be blank");
    } else if (accountsByLogin.containsKey(username.toLowerCase(Locale.ROOT))) {
      errors.put("username", "has already been taken");
    }
    if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
      errors.put("email", "is invalid");
    } else if (accountsByLogin.containsKey(email.toLowerCase(Locale.ROOT))) {
      errors.put("email", "has already been taken");
    }
    if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
      errors.put("password", "is too short");
    } else if (!password.equals(string(user.get("password_confirmation")))) {
      errors.put("password_confirmation", "doesn't match password");
    }
    if (string(user.get("country")) == null) {
      errors.put("country", "can't be blank");
    }
    if (!errors.isEmpty()) {
      JsonObject reply = new JsonObject();
      reply.add("errors", gson.toJsonTree(errors));
      return new Reply(422, reply.toString());
    }
    addUser(username, email, password);
    return sessionReply(accountsByLogin.get(email.toLowerCase(Locale.ROOT)), 201);
  }

  // ---- social logins ----

  private Reply socialSignIn(HttpExchange exchange, String body) {
    if (basicClient(exchange) == null) {
      return error(401, "invalid_client", "Client authentication failed");
    }
    JsonElement parsed = parse(body);
    JsonObject json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    String key = socialKey(stringOrNull(json, "provider"), json.get("access_token"));
    if (key == null) {
      return error(400, "invalid_request", "provider and access_token are needed");
    }
    Account account = accountsBySocial.get(key);
    if (account == null) {
      return error(404, "not_found", "No account for this login");
    }
    return sessionReply(account, 200);
  }

  private Reply socialSignUp(HttpExchange exchange, String body) {
    String clientId = basicClient(exchange);
    if (clientId == null) {
      return error(401, "invalid_client", "Client authentication failed");
    }
    ReadOnlyJWTClaimsSet claims = verifiedRequest(stringOrNull(asObject(parse(body)), "request"), clientId);
    if (claims == null) {
      return error(400, "invalid_request", "The request is not signed by the client");
    }
    Object token = claims.getCustomClaim("access_token");
    String key = socialKey(string(claims.getCustomClaim("provider")), gson.toJsonTree(token));
    if (key == null) {
      return error(400, "invalid_request", "provider and access_token are needed");
    }
    if (accountsBySocial.containsKey(key)) {
      return error(422, "taken", "This login has an account already");
    }
    String email = string(mapClaim(claims, "user").get("email"));
    Account account = newAccount(key.replace(':', '-'), email);
    accountsBySocial.put(key, account);
    return sessionReply(account, 201);
  }

  /**
   * provider:identity. Tokens of other providers can't be checked here, so the token (for Twitter,
   * the OAuth token of the echo header) is the identity.
   */
  private String socialKey(String provider, JsonElement accessToken) {
    if (provider == null || accessToken == null || accessToken.isJsonNull()) {
      return null;
    }
    String identity;
    if (accessToken.isJsonObject()) {
      String echo = stringOrNull(accessToken.getAsJsonObject(), "X-Verify-Credentials-Authorization");
      if (echo == null || !echo.contains("oauth_token=\"")) {
        return null;
      }
      int start = echo.indexOf("oauth_token=\"") + 13;
      identity = echo.substring(start, echo.indexOf('"', start));
    } else {
      identity = accessToken.getAsString();
    }
    return identity.isEmpty() ? null : provider + ":" + identity;
  }

  // ---- authorization ----

  private Reply authorize(HttpExchange exchange, Map<String, String> query) {
    if (bearer(exchange) == null) {
      return error(401, "invalid_token", "A valid access token is needed");
    }
    String clientId = query.get("client_id");
    String[] client = clientId == null ? null : clients.get(clientId);
    if (client == null || !client[1].equals(query.get("redirect_uri"))) {
      return error(400, "invalid_client", "Unknown client or redirect address");
    }
    String scope = query.get("scope");
    String responseType = query.get("response_type");
    String nonce = query.get("nonce");
    if (scope == null || !(" " + scope + " ").contains(" openid ")) {
      return error(400, "invalid_scope", "openid is needed");
    }
    if (responseType == null || !responseType.contains("id_token") || nonce == null || nonce.isEmpty()) {
      return error(400, "invalid_request", "id_token needs a nonce");
    }
    Account account = sessions.get(sessionId(exchange));
    if (account == null) {
      return error(401, "login_required", "No session");
    }
    Token access = issue(accessTokens, clientId, account, scope);
    Token refresh = issue(refreshTokens, clientId, account, scope);
    String host = exchange.getRequestHeaders().getFirst("Host");
    JWTClaimsSet idClaims = new JWTClaimsSet();
    idClaims.setIssuer("https://" + (host != null ? host : HOSTS[0]));
    idClaims.setSubject(account.sub);
    idClaims.setAudience(clientId);
    idClaims.setIssueTime(new Date());
    idClaims.setExpirationTime(new Date(System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000));
    idClaims.setCustomClaim("nonce", nonce);
    if (account.email != null) {
      idClaims.setCustomClaim("email", account.email);
    }
    SignedJWT idToken = new SignedJWT(new JWSHeader(JWSAlgorithm.HS256), idClaims);
    try {
      idToken.sign(new MACSigner(client[0].getBytes(StandardCharsets.UTF_8)));
    } catch (JOSEException e) {
      return error(500, "server_error", e.getMessage());
    }
    return tokenReply(access, refresh, idToken.serialize());
  }

  // ---- countries ----

  private Reply countries() {
    List<Map<String, Object>> list = new ArrayList<>();
    int id = 1;
    for (String row : COUNTRIES) {
      String[] f = row.split("\\|");
      Map<String, Object> country = new LinkedHashMap<>();
      country.put("id", id++);
      country.put("name", f[0]);
      country.put("iso_3166_alpha_2", f[1]);
      country.put("iso_3166_alpha_3", f[2]);
      country.put("iso_3166_numeric", f[3]);
      country.put("iso_3166_name", f[0]);
      country.put("slug", f[0].toLowerCase(Locale.ROOT).replaceAll("[^a-z]+", "-"));
      country.put("region", f[4]);
      country.put("ordering", 0);
      country.put("hidden_from_registration", "Antarctica".equals(f[4]));
      list.add(country);
    }
    return new Reply(200, gson.toJson(list));
  }

  // ---- state ----

  private Account newAccount(String username, String email) {
    Account account = new Account();
    account.sub = String.valueOf(nextAccountId++);
    account.username = username;
    account.email = email;
    return account;
  }

  private Token issue(Map<String, Token> store, String clientId, Account account, String scope) {
    Token token = new Token();
    token.value = randomString();
    token.clientId = clientId;
    token.account = account;
    token.scope = scope;
    token.expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000;
    store.put(token.value, token);
    return token;
  }

  private Reply tokenReply(Token access, Token refresh, String idToken) {
    JsonObject json = new JsonObject();
    json.addProperty("access_token", access.value);
    json.addProperty("token_type", "bearer");
    json.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
    if (refresh != null) {
      json.addProperty("refresh_token", refresh.value);
    }
    if (idToken != null) {
      json.addProperty("id_token", idToken);
    }
    if (access.scope != null) {
      json.addProperty("scope", access.scope);
    }
    return new Reply(200, json.toString());
  }

  private Reply sessionReply(Account account, int status) {
    String session = randomString();
    sessions.put(session, account);
    JsonObject json = new JsonObject();
    json.addProperty("id", account.sub);
    json.addProperty("username", account.username);
    Reply reply = new Reply(status, json.toString());
    reply.cookie = SESSION_COOKIE + "=" + session + "; Path=/; HttpOnly";
    return reply;
  }

  private String clientSecret(String clientId) {
    return clients.get(clientId)[0];
  }

  /** The client id of a valid "Basic id:secret" header, else null. */
  private String basicClient(HttpExchange exchange) {
    String header = exchange.getRequestHeaders().getFirst("Authorization");
    if (header == null || !header.startsWith("Basic ")) {
      return null;
    }
    String decoded;
    try {
      decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      return null;
    }
    int colon = decoded.indexOf(':');
    if (colon < 0) {
      return null;
    }
    String id = decoded.substring(0, colon);
    String[] client = clients.get(id);
    return client != null && client[0].equals(decoded.substring(colon + 1)) ? id : null;
  }

  /** The unexpired token of a "Bearer ..." header, else null. */
  private Token bearer(HttpExchange exchange) {
    String header = exchange.getRequestHeaders().getFirst("Authorization");
    if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
      return null;
    }
    Token token = accessTokens.get(header.substring(7).trim());
    if (token == null || token.expiresAt < System.currentTimeMillis()) {
      return null;
    }
    return token;
  }

  private String sessionId(HttpExchange exchange) {
    List<String> headers = exchange.getRequestHeaders().get("Cookie");
    if (headers == null) {
      return null;
    }
    for (String header : headers) {
      for (String part : header.split(";")) {
        String[] pair = part.trim().split("=", 2);
        if (pair.length == 2 && SESSION_COOKIE.equals(pair[0].trim()) && sessions.containsKey(pair[1].trim())) {
          return pair[1].trim();
        }
      }
    }
    return null;
  }

  /** The claims of a JWT signed (HS256) with the client's secret, else null. */
  private ReadOnlyJWTClaimsSet verifiedRequest(String jwt, String clientId) {
    if (jwt == null) {
      return null;
    }
    try {
      SignedJWT signed = SignedJWT.parse(jwt);
      if (!JWSAlgorithm.HS256.equals(signed.getHeader().getAlgorithm())
          || !signed.verify(new MACVerifier(clientSecret(clientId).getBytes(StandardCharsets.UTF_8)))) {
        return null;
      }
      return signed.getJWTClaimsSet();
    } catch (ParseException | JOSEException e) {
      return null;
    }
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> mapClaim(ReadOnlyJWTClaimsSet claims, String name) {
    Object value = claims.getCustomClaim(name);
    return value instanceof Map ? (Map<String, Object>) value : new HashMap<String, Object>();
  }

  private static String string(Object value) {
    return value == null ? null : value.toString();
  }

  private static JsonElement parse(String body) {
    try {
      return body == null || body.isEmpty() ? null : new JsonParser().parse(body);
    } catch (RuntimeException e) {
      return null;
    }
  }

  private static JsonObject asObject(JsonElement element) {
    return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
  }

  private static JsonObject objectOrNull(JsonElement element, String name) {
    JsonObject object = asObject(element);
    return object == null ? null : asObject(object.get(name));
  }

  private static String stringOrNull(JsonObject object, String name) {
    if (object == null || object.get(name) == null || !object.get(name).isJsonPrimitive()) {
      return null;
    }
    return object.get(name).getAsString();
  }

  private String randomString() {
    byte[] bytes = new byte[24];
    random.nextBytes(bytes);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }

  private static Map<String, String> parseQuery(String rawQuery) throws IOException {
    Map<String, String> query = new HashMap<>();
    if (rawQuery == null) {
      return query;
    }
    for (String part : rawQuery.split("&")) {
      String[] pair = part.split("=", 2);
      query.put(URLDecoder.decode(pair[0], "UTF-8"), pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "");
    }
    return query;
  }

  private static String readBody(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    int read;
    while ((read = in.read(buffer)) != -1) {
      out.write(buffer, 0, read);
    }
    return new String(out.toByteArray(), StandardCharsets.UTF_8);
  }

  private static Reply error(int status, String error, String description) {
    JsonObject json = new JsonObject();
    json.addProperty("error", error);
    json.addProperty("error_description", description);
    return new Reply(status, json.toString());
  }

  private static void send(HttpExchange exchange, Reply reply) throws IOException {
    byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    if (reply.cookie != null) {
      exchange.getResponseHeaders().add("Set-Cookie", reply.cookie);
    }
    exchange.sendResponseHeaders(reply.status, bytes.length);
    OutputStream out = exchange.getResponseBody();
    out.write(bytes);
    out.close();
  }

  private static final class Reply {
    final int status;
    final String body;
    String cookie;

    Reply(int status, String body) {
      this.status = status;
      this.body = body;
    }
  }

  private static final class Token {
    String value;
    String clientId;
    Account account;
    String scope;
    long expiresAt;
  }

  private static final class Account {
    String sub;
    String username;
    String email;
    byte[] salt;
    byte[] passwordHash;

    void setPassword(String password) {
      salt = new byte[16];
      new SecureRandom().nextBytes(salt);
      passwordHash = hash(salt, password);
    }

    boolean checkPassword(String password) {
      return passwordHash != null && MessageDigest.isEqual(passwordHash, hash(salt, password));
    }

    private static byte[] hash(byte[] salt, String password) {
      try {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(salt);
        return digest.digest(password.getBytes(StandardCharsets.UTF_8));
      } catch (NoSuchAlgorithmException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** The Luna service's answer for an access token: the id (sub) of its account, or null when it is unknown, expired or a client token. */
  public synchronized String accountForAccessToken(String accessToken) {
    Token token = accessTokens.get(accessToken);
    if (token == null || token.expiresAt < System.currentTimeMillis() || token.account == null) {
      return null;
    }
    return token.account.sub;
  }
}
