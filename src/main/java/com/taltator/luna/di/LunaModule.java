/*
 * Provides the singletons for the Luna login screens to a Dagger 1 graph: the API manager, a
 * cookie manager, two Retrofit REST clients, a Gson instance and a thread pool. The LunaAPI client
 * depends on the cookie manager. It installs that manager as the process-wide default
 * CookieHandler and also reads it on every request to add a Cookie header. The static-files client
 * has no cookie handling.
 */
package com.taltator.luna.di;

import com.google.gson.Gson;
import com.taltator.luna.LunaAPIManager;
import com.taltator.luna.data.api.LunaAPI;
import com.taltator.luna.data.api.LunaCookieManager;
import com.taltator.luna.data.api.StaticFilesAPI;
import com.taltator.luna.ui.activity.LunaLoginActivity;
import com.taltator.luna.ui.fragment.LunaNeedHelpFragment;
import com.taltator.luna.ui.fragment.LunaSelectCountryFragment;
import com.taltator.luna.ui.fragment.LunaSignInFragment;
import com.taltator.luna.ui.fragment.LunaSignUpFragment;
import com.taltator.luna.ui.fragment.LunaSuccessLoginFragment;
import com.taltator.luna.ui.fragment.LunaWelcomeFragment;

import dagger.Module;
import dagger.Provides;

import java.net.CookieHandler;
import java.net.CookiePolicy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

@Module(injects = {
        LunaAPIManager.class,
        LunaLoginActivity.class,
        LunaWelcomeFragment.class,
        LunaNeedHelpFragment.class,
        LunaSelectCountryFragment.class,
        LunaSignInFragment.class,
        LunaSignUpFragment.class,
        LunaSuccessLoginFragment.class
})
public class LunaModule {

    @Provides
    @Singleton
    LunaAPIManager providesLunaAPIManager() {
        return LunaAPIManager.getInstance();
    }

    @Provides
    @Singleton
    LunaCookieManager providesLunaCookieManager() {
        return new LunaCookieManager(null, CookiePolicy.ACCEPT_ALL);
    }

    @Provides
    @Singleton
    LunaAPI providesLunaAPI(final LunaCookieManager cookieManager) {
        // This is a side effect of providing the API: the cookie manager becomes the JVM-wide
        // default CookieHandler, so java.net connections made after this point consult it too.
        CookieHandler.setDefault(cookieManager);
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://auth.travel-app.example")
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        // The manager's cookie field is read at request time, not when the client
                        // is built, so a cookie stored later is sent on subsequent calls. While
                        // the field is null, no header is added.
                        if (cookieManager.cookie != null) {
                            request.addHeader("Cookie", cookieManager.cookie);
                        }
                    }
                })
                .build();
        return restAdapter.create(LunaAPI.class);
    }

    @Provides
    @Singleton
    StaticFilesAPI providesStaticFilesAPI() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://www.travel-app.example/static-files")
                .build();
        return restAdapter.create(StaticFilesAPI.class);
    }

    @Provides
    @Singleton
    Gson providesGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    ExecutorService getExecutorThreadPool() {
        // A cached pool creates threads as needed and reuses idle ones, with no upper bound on how
        // many it holds.
        return Executors.newCachedThreadPool();
    }
}
