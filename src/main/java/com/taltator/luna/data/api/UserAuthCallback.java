/*
 * Callback with a success signal that carries no data and a failure signal that carries a
 * LunaError.
 */
package com.taltator.luna.data.api;

import com.taltator.luna.common.error.LunaError;

public interface UserAuthCallback {

    void onSuccess();

    void onFailure(LunaError error);
}
