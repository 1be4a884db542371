/*
 * Gson model of the token endpoint's JSON reply. Only the access, type, refresh and id tokens have
 * getters. Expires-in, valid-for and scope can be seen only through toString. Any field missing
 * from the JSON stays null or 0.
 */
package com.taltator.luna.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Luna access token response
 */
public class LunaTokenResponse {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("expires_in")
    @Expose
    private int expiresIn;
    @SerializedName("valid_for")
    @Expose
    private int validFor;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    @SerializedName("id_token")
    @Expose
    private String idToken;
    @SerializedName("scope")
    @Expose
    private String scope;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getIdToken() {
        return idToken;
    }

    /**
     * Prints all seven fields, including the three that have no getter, and the token strings are
     * printed as they are.
     */
    @Override
    public String toString() {
        return "LunaTokenResponse{" +
                "accessToken='" + accessToken + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", expiresIn=" + expiresIn +
                ", validFor=" + validFor +
                ", refresh_token='" + refreshToken + '\'' +
                ", id_token='" + idToken + '\'' +
                ", scope='" + scope + '\'' +
                '}';
    }
}
