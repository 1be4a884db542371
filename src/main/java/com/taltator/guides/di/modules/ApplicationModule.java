/*
 * Provides app-wide objects to Dagger, building most of them through the private shared method,
 * which keeps one instance per class in a map guarded by the module's lock. Each provider receives
 * its dependencies as arguments, so construction follows the chain: for example, the
 * StaticFileHelper needs the InfoCache and OkHttpClient first, and the FavoritesCache needs the
 * prefs cache, ParseHelper and AnalyticsHelper. A few providers bypass the map and hand out a
 * fresh object, a platform lookup or another singleton's instance on every request, so not
 * everything here is shared.
 */
package com.taltator.guides.di.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.support.v8.renderscript.RenderScript;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.google.gson.Gson;
import com.renvinor.packagemanager.PackageManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.LocationHelper;
import com.taltator.guides.common.util.ParseHelper;
import com.taltator.guides.common.util.RenvinorHelper;
import com.taltator.guides.common.util.StaticFileHelper;
import com.taltator.guides.common.util.UrbanAirshipHelper;
import com.taltator.guides.data.cache.BITConfigCache;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.DbDownloader;
import com.taltator.guides.data.cache.ExchangeRateCache;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.data.cache.InfoCache;
import com.taltator.guides.data.cache.LanguageDownloader;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.NavContinentCache;
import com.taltator.guides.data.cache.NavDatabaseHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;
import com.taltator.guides.data.cache.TravelQuotesCache;
import com.taltator.guides.ui.presenter.WatchPresenter;
import com.taltator.guides.ui.view.RenvinorMapView;
import com.taltator.luna.LunaAPIManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Singleton;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import rx.Observable;

/**
 * The app-wide objects. One instance is made by GuidesApplication and handed to the app component
 * and to every activity component, and it keeps what it made: the whole app shares one Bus, one
 * JobManager, one set of caches, whichever component asks.
 */
@Module
public class ApplicationModule {

    private final Application application;
    /**
     * Keyed by class, so each class can have only one entry; two providers storing under the same
     * class would get back each other's object.
     */
    private final Map<Class<?>, Object> shared = new HashMap<>();

    public ApplicationModule(Application application) {
        this.application = application;
    }

    /**
     * The object of type made for this app, made by maker the first time it is asked for.
     */
    @SuppressWarnings("unchecked")
    private synchronized <T> T shared(Class<T> type, Callable<T> maker) {
        // The whole lookup, build and store sequence runs under the module's lock, so two threads
        // racing on a first request get one object; the maker runs while the lock is held.
        Object object = shared.get(type);
        // A maker that returns null stores null, which reads as absent, so the next request calls
        // the maker again.
        if (object == null) {
            try {
                object = maker.call();
            } catch (Exception e) {
                // A failing build, for example of the JobManager, becomes an IllegalStateException
                // reading "Cannot make JobManager", with the original exception as its cause.
                throw new IllegalStateException("Cannot make " + type.getSimpleName(), e);
            }
            shared.put(type, object);
        }
        // The unchecked cast holds because each entry was stored under its own class by a maker
        // typed for that class.
        return (T) object;
    }

    /**
     * Returns the field given at construction, so every component sees the same Application.
     */
    @Provides @Singleton public Application provideApplication() {
        return application;
    }

    /**
     * Unscoped, so the application is asked for its Resources on each injection.
     */
    @Provides public Resources provideResources() {
        return application.getResources();
    }

    /**
     * Looked up afresh on every injection; whether the same SharedPreferences object comes back is
     * left to the platform.
     */
    @Provides public SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides @Singleton public Bus provideBus() {
        return shared(Bus.class, Bus::new);
    }

    @Provides @Singleton public Gson provideGson() {
        return shared(Gson.class, Gson::new);
    }

    @Provides @Singleton public JobManager provideJobManager() {
        // Built from the application with the Configuration builder's defaults.
        return shared(JobManager.class, () -> new JobManager(new Configuration.Builder(application).build()));
    }

    @Provides @Singleton public OkHttpClient provideOkHttpClient() {
        return shared(OkHttpClient.class, OkHttpClient::new);
    }

    @Provides @Singleton public InfoCache provideInfoCache() {
        return shared(InfoCache.class, () -> new InfoCache(application));
    }

    /**
     * The arguments matter only on the first call; later calls return the stored helper and ignore
     * whatever InfoCache and client they are handed.
     */
    @Provides @Singleton public StaticFileHelper provideStaticFileHelper(InfoCache infoCache, OkHttpClient okHttpClient) {
        return shared(StaticFileHelper.class, () -> new StaticFileHelper(infoCache, okHttpClient));
    }

    @Provides @Singleton public SharedPrefsCache provideSharedPrefsCache(SharedPreferences sharedPreferences) {
        return shared(SharedPrefsCache.class, () -> new SharedPrefsCache(sharedPreferences));
    }

    @Provides @Singleton public AnalyticsHelper provideAnalyticsHelper(SharedPreferences sharedPreferences) {
        return shared(AnalyticsHelper.class, () -> new AnalyticsHelper(application, sharedPreferences));
    }

    @Provides @Singleton public ParseHelper provideParseHelper() {
        return shared(ParseHelper.class, ParseHelper::new);
    }

    @Provides @Singleton public FavoritesCache provideFavoritesCache(SharedPrefsCache prefsCache, ParseHelper parseHelper,
                                                                     AnalyticsHelper analyticsHelper) {
        return shared(FavoritesCache.class, () -> new FavoritesCache(application, prefsCache, parseHelper, analyticsHelper));
    }

    @Provides @Singleton public CityDatabaseAdapter provideCityDatabaseAdapter(Gson gson, FavoritesCache favoritesCache) {
        return shared(CityDatabaseAdapter.class, () -> new CityDatabaseAdapter(application, gson, favoritesCache));
    }

    @Provides @Singleton public NavDatabaseHelper provideNavDatabaseHelper() {
        return shared(NavDatabaseHelper.class, () -> new NavDatabaseHelper(application));
    }

    @Provides @Singleton public NavCityCache provideNavCityCache(NavDatabaseHelper navDatabaseHelper, Gson gson) {
        // Unlike the continent cache, this is built once, on the readable database returned at the
        // first request, and that same cache is handed out afterwards.
        return shared(NavCityCache.class, () -> new NavCityCache(navDatabaseHelper.getReadableDatabase(), gson));
    }

    /**
     * Made on each request, on the cities database as it is open then (the updater may have reopened
     * it since).
     */
    @Provides public NavContinentCache provideNavContinentCache(NavDatabaseHelper navDatabaseHelper) {
        return new NavContinentCache(navDatabaseHelper.getReadableDatabase());
    }

    @Provides @Singleton public DbDownloader provideDbDownloader(Bus bus, SharedPrefsCache prefsCache, StaticFileHelper fileHelper) {
        return shared(DbDownloader.class, () -> new DbDownloader(application, bus, prefsCache, fileHelper));
    }

    /**
     * Not shared: each injection gets its own downloader, though all of them use the same Bus,
     * prefs cache and file helper.
     */
    @Provides public LanguageDownloader provideLanguageDownloader(Bus bus, SharedPrefsCache prefsCache, StaticFileHelper fileHelper) {
        return new LanguageDownloader(application, bus, prefsCache, fileHelper);
    }

    @Provides @Singleton public ExchangeRateCache provideExchangeRateCache(StaticFileHelper fileHelper, Gson gson) {
        return shared(ExchangeRateCache.class, () -> new ExchangeRateCache(fileHelper, gson));
    }

    @Provides @Singleton public TravelQuotesCache provideTravelQuoteCache(StaticFileHelper fileHelper, Gson gson) {
        return shared(TravelQuotesCache.class, () -> new TravelQuotesCache(fileHelper, gson));
    }

    @Provides @Singleton public SupportedPhrasebookCache provideSupportedPhrasebookCache(StaticFileHelper fileHelper, Gson gson) {
        return shared(SupportedPhrasebookCache.class, () -> new SupportedPhrasebookCache(fileHelper, gson));
    }

    /**
     * Emits the phrasebook cache on a subscriber's call, so the cache is made only when used.
     */
    @Provides @Singleton public Observable<SupportedPhrasebookCache> provideSupportedPhrasebookObservable(
            Lazy<SupportedPhrasebookCache> phrasebookCache) {
        // The Lazy resolves through provideSupportedPhrasebookCache, so subscribers receive the
        // shared instance. The cache is fetched on the subscribing thread, once per subscription.
        return Observable.fromCallable(phrasebookCache::get);
    }

    @Provides @Singleton public BITConfigCache provideBITConfigCache(StaticFileHelper fileHelper, Gson gson) {
        return shared(BITConfigCache.class, () -> new BITConfigCache(fileHelper, gson));
    }

    @Provides @Singleton public LocationHelper provideLocationHelper() {
        return shared(LocationHelper.class, () -> new LocationHelper(application));
    }

    @Provides @Singleton public UrbanAirshipHelper provideUrbanAirshipHelper(SharedPreferences sharedPreferences) {
        return shared(UrbanAirshipHelper.class, () -> new UrbanAirshipHelper(sharedPreferences));
    }

    @Provides @Singleton public LunaAPIManager provideLunaAPIManager() {
        // Comes from LunaAPIManager's own getInstance, not from the map, so whether components
        // share it depends on that method.
        return LunaAPIManager.getInstance();
    }

    @Provides @Singleton public RenderScript provideRenderScript() {
        // The RenderScript context is created on the application, so it is not tied to any
        // activity.
        return shared(RenderScript.class, () -> RenderScript.create(application));
    }

    @Provides @Singleton public PackageManager providePackageManager(Bus bus) {
        return shared(PackageManager.class, () -> RenvinorHelper.createPackageManager(application, bus));
    }

    @Provides @Singleton public RenvinorMapView provideRenvinorMapView() {
        // Built on the application context, so the single stored map view can serve every screen
        // without holding an activity.
        return shared(RenvinorMapView.class, () -> new RenvinorMapView(application));
    }

    @Provides @Singleton public WatchPresenter provideWatchServicePresenter(JobManager jobManager, NavCityCache navCityCache,
                                                                           SharedPrefsCache prefsCache,
                                                                           CityDatabaseAdapter cityDatabaseAdapter,
                                                                           AnalyticsHelper analyticsHelper) {
        // Built once from the first set of dependencies it is given; later requests return that
        // presenter and ignore their own arguments.
        return shared(WatchPresenter.class, () -> new WatchPresenter(application, jobManager, navCityCache, prefsCache,
                cityDatabaseAdapter, analyticsHelper));
    }
}
