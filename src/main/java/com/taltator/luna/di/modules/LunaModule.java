/*
 * Builds the app's networking graph for Dagger: a logging level chosen at construction, a cookie
 * manager, two Retrofit services (one on the server URL and one on the static-files URL), a Gson
 * and a thread pool. provideLunaAPI installs the cookie manager as the JVM-wide default
 * CookieHandler and stores its Retrofit in a field that getRetrofit returns. getRetrofit therefore
 * yields null until provideLunaAPI has run. provideStaticFilesAPI shares those cookies only if
 * provideLunaAPI ran first, and setStaticFilesUrl only takes effect when called before
 * provideStaticFilesAPI.
 */
package com.taltator.luna.di.modules;

import android.util.Log;

import com.google.gson.Gson;
import com.taltator.luna.LunaAPIManager;
import com.taltator.luna.data.api.LunaAPI;
import com.taltator.luna.data.api.LunaCookieManager;
import com.taltator.luna.data.api.StaticFilesAPI;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookiePolicy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger module that initializes all our base dependencies
 */
@Module
public class LunaModule {
    /**
     * Level applied to the logging interceptor of both clients.
     */
    Level loggingLevel;
    Retrofit.Builder retrofitBuilder;
    Retrofit retrofit;
    String serverUrl;
    /**
     * Retrofit requires a base URL ending in a slash, so any value given to setStaticFilesUrl
     * needs one too.
     */
    String staticFilesUrl = "http://static-files.example/static-files/";

    /**
     * Constructor
     * @param serverUrl server host root
     */
    public LunaModule(String serverUrl, int loggingOn) {
        loggingLevel = Level.NONE;
        this.serverUrl = serverUrl;

        // Only 0 turns logging off; any other flag, for example 1 or -1, gives HEADERS, which logs
        // request and response lines and headers but not bodies.
        if (loggingOn == 0) {
            loggingLevel = Level.NONE;
        } else {
            loggingLevel = Level.HEADERS;
        }
    }

    /**
     * Base URL of the static-files host (a setting; the default is the production host).
     */
    public void setStaticFilesUrl(String staticFilesUrl) {
        this.staticFilesUrl = staticFilesUrl;
    }

    @Provides
    @Singleton
    public LunaAPIManager provideLunaAPIManager() {
        return LunaAPIManager.getInstance();
    }

    @Provides
    @Singleton
    public Retrofit getRetrofit() {
        // Returns the Retrofit built by provideLunaAPI, or null if that has not run yet.
        return retrofit;
    }

    @Provides
    @Singleton
    public LunaCookieManager provideLunaCookieManager() {
        return new LunaCookieManager(null,CookiePolicy.ACCEPT_ALL);
    }

    @Provides
    @Singleton
    public LunaAPI provideLunaAPI(final LunaCookieManager cookieManager) {
        // Sets the process-wide default, which affects every later CookieHandler.getDefault
        // caller, including the cookie jar below and provideStaticFilesAPI.
        CookieHandler.setDefault(cookieManager);

        Log.d("LunaModule", "Making API call with sererUrl" + serverUrl + " ");
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(loggingLevel);

        // Rebuilds each request and passes the held session cookie under the "Cookie" name when
        // there is one. Otherwise the request goes out unchanged. An IOException goes on to the
        // caller, as a failed request.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request;
                Response response = null;
                try {
                    if (cookieManager.sessionCookie != null) {
                        request = chain.request().newBuilder().header("Cookie", cookieManager.sessionCookie).build();
                        response = chain.proceed(request);
                    } else {
                        request = chain.request().newBuilder().build();
                        response = chain.proceed(request);
                    }
                } catch (IOException e) {
                    throw e;
                }
                return response;
            }
        };

        // Wraps the handler just installed, so response cookies are stored in the
        // LunaCookieManager and sent back on later requests.
        JavaNetCookieJar jncj = new JavaNetCookieJar(CookieHandler.getDefault());

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so logging sees each request
        // before the session Cookie header is set.
        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(interceptor);
        httpClient.cookieJar(jncj);
        OkHttpClient client = httpClient.build();

        // Body conversion uses the new Gson made by GsonConverterFactory.create, not the one from
        // provideGson.
        retrofitBuilder = new Retrofit.Builder().baseUrl(serverUrl)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(client);
        retrofit = retrofitBuilder.build();
        return retrofit.create(LunaAPI.class);
    }

    @Provides
    @Singleton
    public StaticFilesAPI provideStaticFilesAPI() {
        // Same client setup as provideLunaAPI but without the session-cookie interceptor, so
        // static-file requests carry only cookie-jar cookies.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(loggingLevel);

        JavaNetCookieJar jncj = new JavaNetCookieJar(CookieHandler.getDefault());

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        httpClient.cookieJar(jncj);
        OkHttpClient client = httpClient.build();

        // A local Retrofit; the retrofit field and getRetrofit still refer to the server one.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(staticFilesUrl).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(client).build();
        return retrofit.create(StaticFilesAPI.class);
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public ExecutorService provideExecutorService() {
        // The pool creates threads on demand, reuses idle ones and drops threads idle for 60
        // seconds.
        ExecutorService threadExecutor = Executors.newCachedThreadPool();
        return threadExecutor;
    }
}
