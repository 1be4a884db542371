/*
 * Asks the Luna API manager to refresh its token and, on success, posts a LunaTokenRefreshedEvent
 * on the bus for listeners. onRun only starts the call and the result arrives later in the
 * callback, so the job's run can end before the refresh does. Dependencies come from the
 * application component in the constructor, and the context is the application context from the
 * same instance.
 */
package com.taltator.guides.interactor;

import android.content.Context;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.LunaTokenRefreshedEvent;
import com.taltator.luna.LunaAPIManager;
import com.taltator.luna.common.error.LunaError;
import com.taltator.luna.data.api.RefreshTokenCallback;
import com.taltator.luna.data.model.LunaTokenResponse;

import javax.inject.Inject;

public class RefreshLunaTokenJob extends DefaultJob {

    @Inject transient LunaAPIManager lunaAPIManager;
    @Inject transient Bus bus;
    Context context;

    @Inject
    public RefreshLunaTokenJob() {
        super("", false);
        GuidesApplication.getInstance()
                .getComponent()
                .inject(this);
        context = GuidesApplication.getInstance()
                .getApplicationContext();
    }

    @Override
    public void onRun() throws Throwable {
        lunaAPIManager.refreshToken(context, new RefreshTokenCallback() {
            @Override public void onSuccess(LunaTokenResponse lunaTokenResponse) {
                bus.post(new LunaTokenRefreshedEvent());
            }

            @Override public void onFailure(LunaError lunaError) {

            }
        });
    }

}
