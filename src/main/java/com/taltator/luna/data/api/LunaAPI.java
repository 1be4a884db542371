package com.taltator.luna.data.api;

import com.google.gson.JsonObject;
import com.taltator.luna.data.model.LunaTokenResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Luna APIs
 *
 */
public interface LunaAPI {
    /**
     * asynchronously access token from Luna API
     *
     * @param authHeader luna auth code
     * @param scope      full list of access by client
     * @param grantType  grant_type paramater for API
     * @return {@link LunaTokenResponse} back to subscriber
     */
    @POST("tokens")
    Observable<LunaTokenResponse> getAccessToken(@Header("Authorization") String authHeader,
                                                 @Query("scope") String scope,
                                                 @Query("grant_type") String grantType
    );

    /**
     * Access token from Luna API using client credentials and a refresh token
     *
     * @param scope        full list of access by client
     * @param grantType    grant_type paramater for API
     * @param clientId     Client ID
     * @param secret       Secret key
     * @param refreshToken Refresh token
     * @return {@link LunaTokenResponse} back to subscriber
     */
    @POST("tokens")
    Observable<LunaTokenResponse> getAccessToken(@Query("scope") String scope,
                                                 @Query("grant_type") String grantType,
                                                 @Query("client_id") String clientId,
                                                 @Query("client_secret") String secret,
                                                 @Query("refresh_token") String refreshToken);


    /**
     * Refresh access token from Luna API
     *
     * @param authHeader   auth header
     * @param scope        access scopes
     * @param grantType    grant_type parameter for Api
     * @param clientId     Client ID
     * @param secret       Secret key
     * @param refreshToken Refresh token
     * @return {@link LunaTokenResponse} back to caller
     */
    @POST("tokens")
    Observable<LunaTokenResponse> refreshUserToken(@Header("Authorization") String authHeader,
                                                   @Query("scope") String scope,
                                                   @Query("grant_type") String grantType,
                                                   @Query("client_id") String clientId,
                                                   @Query("client_secret") String secret,
                                                   @Query("refresh_token") String refreshToken);


    /**
     * User authorize request to establish session cookie
     *
     * @param authHeader   auth header
     * @param clientId     client Id
     * @param redirectUri  redirect URI
     * @param scope        scopes wanted
     * @param nonce        nonce for Open ID connect security
     * @param responseType response type of id_token
     * @return authorize response
     */
    @GET("authorizations/new")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<LunaTokenResponse> authorizeUser(@Header("Authorization") String authHeader,
                                                @Query("client_id") String clientId,
                                                @Query("redirect_uri") String redirectUri,
                                                @Query("scope") String scope,
                                                @Query("nonce") String nonce,
                                                @Query("response_type") String responseType);

    /**
     * Posts the sign-up JSON object to native_logins as the body, unchanged. The fixed headers ask
     * for a JSON reply in US English, and that reply is parsed into a LunaTokenResponse.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json",
            "Accept-Language: en-US;q=1"})
    @POST("native_logins")
    Observable<LunaTokenResponse> createNewSocialUser(@Header("Authorization") String authHeader,
                                                      @Body JsonObject signUpJsonObj);

    /**
     * Sign-up data travels as a single "request" query parameter, not as a body, even though
     * Content-Type still says JSON. The path has no leading slash, so Retrofit resolves it against
     * the base URL.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("users")
    Observable<LunaTokenResponse> createNewUser(@Header("Authorization") String authHeader,
                                                @Query("request") String requestUrl);


    /**
     * The sign-in JSON body is sent unchanged. The reply is read as a token response, the same
     * type the token calls return, so the caller gets tokens directly.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("users/sign_in")
    Observable<LunaTokenResponse> userSignIn(@Header("Authorization") String authHeader,
                                             @Body JsonObject signInJsonObj);

    /**
     * Uses the native_logins path from createNewSocialUser with sign_in appended. The
     * Authorization value is passed through exactly as given.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("native_logins/sign_in")
    Observable<LunaTokenResponse> userSocialSignIn(@Header("Authorization") String authHeader,
                                                   @Body JsonObject signInSocialJsonObj);

}
