/*
 * Callback for a token request: subclasses must implement both methods, one taking the token
 * response and one taking a LunaError.
 */
package com.taltator.luna.data.api;

import com.taltator.luna.common.error.LunaError;
import com.taltator.luna.data.model.LunaTokenResponse;

/**
 * Refresh token callback class
 */
public abstract class RefreshTokenCallback {

    public abstract void onSuccess(LunaTokenResponse response);

    public abstract void onFailure(LunaError error);

}
