package com.taltator.guides.common.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.birbit.android.jobqueue.JobManager;
import com.parse.Parse;
import com.taltator.guides.R;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.common.service.UpdaterService;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.helpshift.Core;
import com.helpshift.exceptions.InstallException;
import com.helpshift.support.Support;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.LPBillingProcessor;
import com.taltator.guides.common.util.ParseHelper;
import com.taltator.guides.data.cache.ExchangeRateCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;
import com.taltator.guides.data.cache.TravelQuotesCache;
import com.taltator.guides.di.modules.ApplicationModule;
import com.taltator.guides.di.scopes.AppComponent;
import com.taltator.guides.di.newer.NewerScreens;
import com.taltator.guides.di.scopes.DaggerAppComponent;
import com.taltator.guides.interactor.PreCacheJob;
import com.taltator.guides.utilities.BillingClientLifecycle;
import com.taltator.luna.LunaAPIManager;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

import timber.log.Timber;

/**
 * The app's Application: it builds the one app-level component (and with it the Bus, the JobManager
 * and the caches the whole app shares), preloads the static data and starts the database update.
 */
public class GuidesApplication extends Application implements HasActivityInjector, HasSupportFragmentInjector {

    private static GuidesApplication instance;

    @Inject JobManager jobManager;
    @Inject ParseHelper parseHelper;
    @Inject SharedPreferences sharedPreferences;
    @Inject ExchangeRateCache exchangeRateCache;
    @Inject TravelQuotesCache travelQuotesCache;
    @Inject AnalyticsHelper analyticsHelper;

    private ApplicationModule applicationModule;
    private AppComponent component;
    /**
     * The filter the filter screen hands over to the city screen.
     */
    private PoiFilter poiFilter;
    private LPBillingProcessor billingProcessor;
    /**
     * The Play store billing connection of the newer screens' paywall, made when first asked for.
     */
    private BillingClientLifecycle billingClientLifecycle;

    public static GuidesApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static AppComponent getAppComponent() {
        return instance.component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // the account service and this app's client settings
        LunaAPIManager.setServerUrls(getString(R.string.luna_auth_url), getString(R.string.luna_static_files_url));
        LunaAPIManager.getInstance().configure(getString(R.string.luna_client_id), getString(R.string.luna_client_secret),
                getString(R.string.luna_redirect_uri));
        // the server that keeps the favourites of logged-in users
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .server(getString(R.string.parse_server_url))
                .enableLocalDataStore()
                .build());
        applicationModule = new ApplicationModule(this);
        component = DaggerAppComponent.builder().setApplicationModule(applicationModule).build();
        component.inject(this);

        // customer support (help center, conversations)
        Core.init(Support.getInstance());
        try {
            Core.install(this, getString(R.string.helpshift_api_key), getString(R.string.helpshift_domain),
                    getString(R.string.helpshift_app_id));
        } catch (InstallException e) {
            Timber.e(e, "Help center not installed");
        }
        applicationModule.provideUrbanAirshipHelper(sharedPreferences).updateTags();

        jobManager.addJobInBackground(new PreCacheJob());
        startService(new Intent(this, UpdaterService.class));
    }

    public AppComponent getComponent() {
        return component;
    }

    /**
     * The module every activity component is built with, so activities share the app's objects.
     */
    public ApplicationModule getApplicationModule() {
        return applicationModule;
    }

    public SharedPrefsCache getSharedPrefsCache() {
        return applicationModule.provideSharedPrefsCache(sharedPreferences);
    }

    /**
     * The one in-app billing processor: screens hand it the store's results, purchases listen on it.
     */
    public synchronized LPBillingProcessor getLPBillingProcessor() {
        if (billingProcessor == null) {
            billingProcessor = new LPBillingProcessor(this);
        }
        return billingProcessor;
    }

    public BillingProcessor getBillingProcessor() {
        return getLPBillingProcessor().getBillingProcessor();
    }

    public CacheCleaner getCacheCleaner() {
        return new CacheCleaner();
    }

    /**
     * Empties a cache's loaded data, so it is loaded again when next read.
     */
    public static class CacheCleaner {
        public void clear(Object cache) {
            if (cache instanceof SupportedPhrasebookCache) {
                ((SupportedPhrasebookCache) cache).clear();
            }
        }
    }

    public synchronized BillingClientLifecycle getBillingClientLifecycle() {
        if (billingClientLifecycle == null) {
            billingClientLifecycle = new BillingClientLifecycle(this);
        }
        return billingClientLifecycle;
    }

    /**
     * dagger-android injection of the newer-version screens (AndroidInjection.inject).
     */
    @Override
    public AndroidInjector<Activity> activityInjector() {
        return NewerScreens.activityInjector();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return NewerScreens.supportFragmentInjector();
    }

    public PoiFilter getPoiFilter() {
        return poiFilter;
    }

    public void setPoiFilter(PoiFilter poiFilter) {
        this.poiFilter = poiFilter;
    }
}
