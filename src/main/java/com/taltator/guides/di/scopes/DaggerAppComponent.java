/*
 * Implements AppComponent by turning ApplicationModule's provide methods into a network of
 * providers and members injectors. Builder.build checks that a module was set and hands it to the
 * constructor, which calls initialize exactly once. initialize creates each provider in dependency
 * order and wraps most of them in DoubleCheck, so such an object is built on its first get() and
 * reused afterwards. It then builds one members injector per injectable type from those providers.
 * Every inject method just forwards to its injector, which reads the shared providers at that
 * moment. Two builds give two independent graphs with separate cached instances.
 */
package com.taltator.guides.di.scopes;

import android.content.SharedPreferences;
import android.support.v8.renderscript.RenderScript;
import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;
import com.renvinor.packagemanager.PackageManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.app.GuidesApplication_MembersInjector;
import com.taltator.guides.common.service.UpdaterService;
import com.taltator.guides.common.service.UpdaterService_MembersInjector;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.LocationHelper;
import com.taltator.guides.common.util.ParseHelper;
import com.taltator.guides.common.util.StaticFileHelper;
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
import com.taltator.guides.di.modules.ApplicationModule;
import com.taltator.guides.di.modules.ApplicationModule_ProvideAnalyticsHelperFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideBITConfigCacheFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideBusFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideDatabaseAdapterFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideDbDownloaderFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideExchangeRateCacheFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideFavoritesCacheFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideGsonFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideInfoCacheFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideJobManagerFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideLanguageDownloaderFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideLocationHelperFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideLunaManagerFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideNavCityCacheFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideNavContinentCacheFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideNavDatabaseHelperFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideOkHttpClientFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvidePackageManagerFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideParseHelperFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideRenderScriptFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideSharedPreferencesFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideSharedPrefsCacheFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideStaticFileHelperFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideSupportedPhrasebookCacheFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideSupportedPhrasebookObservableFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideTravelQuoteCacheFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideWatchServicePresenterFactory;
import com.taltator.guides.interactor.BlurBitmapJob;
import com.taltator.guides.interactor.BlurBitmapJob_MembersInjector;
import com.taltator.guides.interactor.ChangeFavoriteStateJob;
import com.taltator.guides.interactor.ChangeFavoriteStateJob_MembersInjector;
import com.taltator.guides.interactor.DbDownloadJob;
import com.taltator.guides.interactor.DbDownloadJob_MembersInjector;
import com.taltator.guides.interactor.DeleteTransitMapJob;
import com.taltator.guides.interactor.GetBudgetJob;
import com.taltator.guides.interactor.GetBudgetJob_MembersInjector;
import com.taltator.guides.interactor.GetCityByIdJob;
import com.taltator.guides.interactor.GetCityByIdJob_MembersInjector;
import com.taltator.guides.interactor.GetCollectionsJob;
import com.taltator.guides.interactor.GetCollectionsJob_MembersInjector;
import com.taltator.guides.interactor.GetCurrenciesJob;
import com.taltator.guides.interactor.GetCurrenciesJob_MembersInjector;
import com.taltator.guides.interactor.GetFavPoisDataFromParseJob;
import com.taltator.guides.interactor.GetFavPoisDataFromParseJob_MembersInjector;
import com.taltator.guides.interactor.GetFavoritesJob;
import com.taltator.guides.interactor.GetFavoritesJob_MembersInjector;
import com.taltator.guides.interactor.GetFilterPoiCountJob;
import com.taltator.guides.interactor.GetFilterPoiCountJob_MembersInjector;
import com.taltator.guides.interactor.GetFilteredPoisJob;
import com.taltator.guides.interactor.GetFilteredPoisJob_MembersInjector;
import com.taltator.guides.interactor.GetImageByParentIdJob;
import com.taltator.guides.interactor.GetImageByParentIdJob_MembersInjector;
import com.taltator.guides.interactor.GetLanguageJob;
import com.taltator.guides.interactor.GetLanguageJob_MembersInjector;
import com.taltator.guides.interactor.GetMoneyJob;
import com.taltator.guides.interactor.GetMoneyJob_MembersInjector;
import com.taltator.guides.interactor.GetNarrativeJob;
import com.taltator.guides.interactor.GetNarrativeJob_MembersInjector;
import com.taltator.guides.interactor.GetNavCitiesByContinentJob;
import com.taltator.guides.interactor.GetNavCitiesByContinentJob_MembersInjector;
import com.taltator.guides.interactor.GetNavCitiesByNameJob;
import com.taltator.guides.interactor.GetNavCitiesByNameJob_MembersInjector;
import com.taltator.guides.interactor.GetNavCitiesJob;
import com.taltator.guides.interactor.GetNavCitiesJob_MembersInjector;
import com.taltator.guides.interactor.GetNavContinentsJob;
import com.taltator.guides.interactor.GetNavContinentsJob_MembersInjector;
import com.taltator.guides.interactor.GetNearByFilteredPoisJob;
import com.taltator.guides.interactor.GetNearByFilteredPoisJob_MembersInjector;
import com.taltator.guides.interactor.GetNearByPoisJob;
import com.taltator.guides.interactor.GetNearByPoisJob_MembersInjector;
import com.taltator.guides.interactor.GetNeighborhoodTopPoisJob;
import com.taltator.guides.interactor.GetNeighborhoodTopPoisJob_MembersInjector;
import com.taltator.guides.interactor.GetNeighborhoodsJob;
import com.taltator.guides.interactor.GetNeighborhoodsJob_MembersInjector;
import com.taltator.guides.interactor.GetPoisByCollectionJob;
import com.taltator.guides.interactor.GetPoisByCollectionJob_MembersInjector;
import com.taltator.guides.interactor.GetPoisByTopJob;
import com.taltator.guides.interactor.GetPoisByTopJob_MembersInjector;
import com.taltator.guides.interactor.GetPoisFromIdsJob;
import com.taltator.guides.interactor.GetPoisFromIdsJob_MembersInjector;
import com.taltator.guides.interactor.GetSettingJob;
import com.taltator.guides.interactor.GetSettingJob_MembersInjector;
import com.taltator.guides.interactor.GetSubtypesByPoiFilterJob;
import com.taltator.guides.interactor.GetSubtypesByPoiFilterJob_MembersInjector;
import com.taltator.guides.interactor.GetSupportedPhrasebookJob;
import com.taltator.guides.interactor.GetSupportedPhrasebookJob_MembersInjector;
import com.taltator.guides.interactor.GetTransitMapJob;
import com.taltator.guides.interactor.GetTransitMapJob_MembersInjector;
import com.taltator.guides.interactor.GetTransportJob;
import com.taltator.guides.interactor.GetTransportJob_MembersInjector;
import com.taltator.guides.interactor.GetTravelQuotesJob;
import com.taltator.guides.interactor.GetTravelQuotesJob_MembersInjector;
import com.taltator.guides.interactor.GetTypesJob;
import com.taltator.guides.interactor.GetTypesJob_MembersInjector;
import com.taltator.guides.interactor.LanguageDownloadJob;
import com.taltator.guides.interactor.LanguageDownloadJob_MembersInjector;
import com.taltator.guides.interactor.MapsDownloadJob;
import com.taltator.guides.interactor.MapsDownloadJob_MembersInjector;
import com.taltator.guides.interactor.MergeFavoritesInCloudJob;
import com.taltator.guides.interactor.MergeFavoritesInCloudJob_MembersInjector;
import com.taltator.guides.interactor.MigrateLocalFavoritesToCloudJob;
import com.taltator.guides.interactor.MigrateLocalFavoritesToCloudJob_MembersInjector;
import com.taltator.guides.interactor.OpenPoiActivityJob;
import com.taltator.guides.interactor.OpenPoiActivityJob_MembersInjector;
import com.taltator.guides.interactor.PreCacheJob;
import com.taltator.guides.interactor.PreCacheJob_MembersInjector;
import com.taltator.guides.interactor.RefreshLunaTokenJob;
import com.taltator.guides.interactor.RefreshLunaTokenJob_MembersInjector;
import com.taltator.guides.interactor.RegisterPoiBranchObjectJob;
import com.taltator.guides.interactor.SearchByNameJob;
import com.taltator.guides.interactor.SearchByNameJob_MembersInjector;
import com.taltator.guides.interactor.SyncFavoritesJob;
import com.taltator.guides.interactor.SyncFavoritesJob_MembersInjector;
import com.taltator.guides.interactor.WriteSettingJob;
import com.taltator.guides.interactor.WriteSettingJob_MembersInjector;
import com.taltator.guides.interactor.wearable.jobs.DownloadCityJob;
import com.taltator.guides.interactor.wearable.jobs.DownloadCityJob_MembersInjector;
import com.taltator.guides.service.WatchProviderService;
import com.taltator.guides.service.WatchProviderService_MembersInjector;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.guides.ui.navigation.Navigator_MembersInjector;
import com.taltator.guides.ui.presenter.WatchPresenter;
import com.taltator.guides.ui.view.PoiItemView;
import com.taltator.guides.ui.view.PoiItemView_MembersInjector;
import com.taltator.luna.LunaAPIManager;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import rx.Observable;

/**
 * Implements AppComponent. Instances exist only through Builder; all wiring happens once in the
 * constructor.
 */
public final class DaggerAppComponent implements AppComponent {
	/**
	 * Provider fields are assigned only in initialize. A DoubleCheck-wrapped one returns the same
	 * object from every get() once its first call has built it; an unwrapped one calls its module
	 * method each time.
	 */
	private Provider<RenderScript> renderScriptProvider;
	/**
	 * Not wrapped in DoubleCheck, so each get() runs provideSharedPreferences again. The prefs
	 * cache and analytics helper each call it once, because they themselves are cached, while
	 * GuidesApplication's injector calls it on each injection.
	 */
	private Provider<SharedPreferences> sharedPreferencesProvider;
	private Provider<SharedPrefsCache> sharedPrefsCacheProvider;
	/**
	 * Parse helper shared by the favorites cache, GetFavPoisDataFromParseJob and
	 * GuidesApplication.
	 */
	private Provider<ParseHelper> parseHelperProvider;
	/**
	 * Analytics helper shared by the favorites cache, watch presenter, DownloadCityJob and
	 * GuidesApplication; built once, from the SharedPreferences returned on its first get().
	 */
	private Provider<AnalyticsHelper> analyticsHelperProvider;
	/**
	 * Favorites cache shared by the city database adapter and every favorites and POI-listing job
	 * that takes it.
	 */
	private Provider<FavoritesCache> favoritesCacheProvider;
	/**
	 * One Bus per component, given to almost every job, the two services and the db and language
	 * downloaders.
	 */
	private Provider<Bus> busProvider;
	/**
	 * Info cache used by the static file helper and directly by GetSettingJob and WriteSettingJob.
	 */
	private Provider<InfoCache> infoCacheProvider;
	/**
	 * One HTTP client per component, used by the static file helper and GetSettingJob.
	 */
	private Provider<OkHttpClient> okHttpClientProvider;
	private Provider<StaticFileHelper> staticFileHelperProvider;
	private Provider<DbDownloader> dbDownloaderProvider;
	/**
	 * One Gson per component, used by the city database adapter, the nav city cache, four
	 * static-file-backed caches and GetLanguageJob.
	 */
	private Provider<Gson> gsonProvider;
	/**
	 * City database adapter, the input taken by most jobs, by the watch presenter and by
	 * PoiItemView.
	 */
	private Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
	private Provider<ExchangeRateCache> exchangeRateCacheProvider;
	/**
	 * Nav database helper shared by the nav city cache, the nav continent cache and
	 * UpdaterService.
	 */
	private Provider<NavDatabaseHelper> navDatabaseHelperProvider;
	private Provider<NavCityCache> navCityCacheProvider;
	/**
	 * Not DoubleCheck-wrapped, so each get() asks the module again; see initialize.
	 */
	private Provider<NavContinentCache> navContinentCacheProvider;
	private Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider;
	private Provider<TravelQuotesCache> travelQuotesCacheProvider;
	/**
	 * Not DoubleCheck-wrapped either; each get() asks the module for a downloader again.
	 */
	private Provider<LanguageDownloader> languageDownloaderProvider;
	private Provider<PackageManager> packageManagerProvider;
	private Provider<BITConfigCache> bitConfigCacheProvider;
	private Provider<LunaAPIManager> lunaAPIManagerProvider;
	/**
	 * One JobManager per component, shared by the watch presenter, DownloadCityJob, UpdaterService
	 * and GuidesApplication.
	 */
	private Provider<JobManager> jobManagerProvider;
	/**
	 * Observable over the phrasebook cache, built once; DownloadCityJob is its only consumer.
	 */
	private Provider<Observable<SupportedPhrasebookCache>> supportedPhrasebookObservableProvider;
	private Provider<WatchPresenter> watchPresenterProvider;
	private Provider<LocationHelper> locationHelperProvider;
	/**
	 * Members injectors, one per inject method of AppComponent, each holding references to the
	 * providers its target needs; all are built once in initialize.
	 */
	private MembersInjector<BlurBitmapJob> blurBitmapJobMembersInjector;
	private MembersInjector<ChangeFavoriteStateJob> changeFavoriteStateJobMembersInjector;
	private MembersInjector<DbDownloadJob> dbDownloadJobMembersInjector;
	private MembersInjector<GetBudgetJob> getBudgetJobMembersInjector;
	private MembersInjector<GetCityByIdJob> getCityByIdJobMembersInjector;
	private MembersInjector<GetCollectionsJob> getCollectionsJobMembersInjector;
	private MembersInjector<GetCurrenciesJob> getCurrenciesJobMembersInjector;
	private MembersInjector<GetFavPoisDataFromParseJob> getFavPoisDataFromParseJobMembersInjector;
	private MembersInjector<GetFavoritesJob> getFavoritesJobMembersInjector;
	private MembersInjector<GetFilterPoiCountJob> getFilterPoiCountJobMembersInjector;
	private MembersInjector<GetFilteredPoisJob> getFilteredPoisJobMembersInjector;
	private MembersInjector<GetImageByParentIdJob> getImageByParentIdJobMembersInjector;
	private MembersInjector<GetLanguageJob> getLanguageJobMembersInjector;
	private MembersInjector<GetMoneyJob> getMoneyJobMembersInjector;
	private MembersInjector<GetNarrativeJob> getNarrativeJobMembersInjector;
	private MembersInjector<GetNavCitiesByContinentJob> getNavCitiesByContinentJobMembersInjector;
	private MembersInjector<GetNavCitiesByNameJob> getNavCitiesByNameJobMembersInjector;
	private MembersInjector<GetNavCitiesJob> getNavCitiesJobMembersInjector;
	private MembersInjector<GetNavContinentsJob> getNavContinentsJobMembersInjector;
	private MembersInjector<GetNearByFilteredPoisJob> getNearByFilteredPoisJobMembersInjector;
	private MembersInjector<GetNearByPoisJob> getNearByPoisJobMembersInjector;
	private MembersInjector<GetNeighborhoodTopPoisJob> getNeighborhoodTopPoisJobMembersInjector;
	private MembersInjector<GetNeighborhoodsJob> getNeighborhoodsJobMembersInjector;
	private MembersInjector<GetPoisByCollectionJob> getPoisByCollectionJobMembersInjector;
	private MembersInjector<GetPoisByTopJob> getPoisByTopJobMembersInjector;
	private MembersInjector<GetPoisFromIdsJob> getPoisFromIdsJobMembersInjector;
	private MembersInjector<GetSettingJob> getSettingJobMembersInjector;
	private MembersInjector<GetSubtypesByPoiFilterJob> getSubtypesByPoiFilterJobMembersInjector;
	private MembersInjector<GetSupportedPhrasebookJob> getSupportedPhrasebookJobMembersInjector;
	private MembersInjector<GetTransitMapJob> getTransitMapJobMembersInjector;
	private MembersInjector<GetTransportJob> getTransportJobMembersInjector;
	private MembersInjector<GetTravelQuotesJob> getTravelQuotesJobMembersInjector;
	private MembersInjector<GetTypesJob> getTypesJobMembersInjector;
	private MembersInjector<LanguageDownloadJob> languageDownloadJobMembersInjector;
	private MembersInjector<MapsDownloadJob> mapsDownloadJobMembersInjector;
	private MembersInjector<MergeFavoritesInCloudJob> mergeFavoritesInCloudJobMembersInjector;
	private MembersInjector<MigrateLocalFavoritesToCloudJob> migrateLocalFavoritesToCloudJobMembersInjector;
	private MembersInjector<OpenPoiActivityJob> openPoiActivityJobMembersInjector;
	private MembersInjector<PreCacheJob> preCacheJobMembersInjector;
	private MembersInjector<RefreshLunaTokenJob> refreshLunaTokenJobMembersInjector;
	private MembersInjector<SearchByNameJob> searchByNameJobMembersInjector;
	private MembersInjector<SyncFavoritesJob> syncFavoritesJobMembersInjector;
	private MembersInjector<WriteSettingJob> writeSettingJobMembersInjector;
	private MembersInjector<DownloadCityJob> downloadCityJobMembersInjector;
	private MembersInjector<UpdaterService> updaterServiceMembersInjector;
	private MembersInjector<WatchProviderService> watchProviderServiceMembersInjector;
	private MembersInjector<Navigator> navigatorMembersInjector;
	private MembersInjector<PoiItemView> poiItemViewMembersInjector;
	private MembersInjector<GuidesApplication> guidesApplicationMembersInjector;
	/**
	 * This field and the next hold no-op injectors; see initialize.
	 */
	private MembersInjector<DeleteTransitMapJob> deleteTransitMapJobMembersInjector;
	private MembersInjector<RegisterPoiBranchObjectJob> registerPoiBranchObjectJobMembersInjector;

	/**
	 * Private, so a component can only come from Builder.build, which has already rejected a
	 * missing module.
	 */
	private DaggerAppComponent(Builder builder) {
		// This assert only runs when assertions are enabled; build never passes null anyway.
		assert builder != null;
		initialize(builder);
	}

	/**
	 * Entry point: callers chain setApplicationModule(...) and then build().
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Statements run in dependency order. Each factory stores the provider references it receives,
	 * so any provider passed to a create() call must already be assigned above it. Moving a line
	 * above a provider it uses would hand that factory null, which its assert reports only when
	 * assertions are enabled.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {
		// RenderScript is built once and used only by BlurBitmapJob.
		this.renderScriptProvider = DoubleCheck.provider(ApplicationModule_ProvideRenderScriptFactory.create(builder.applicationModule));
		this.sharedPreferencesProvider = ApplicationModule_ProvideSharedPreferencesFactory.create(builder.applicationModule);
		// Takes the unscoped preferences provider; thanks to DoubleCheck, the prefs cache reads it
		// only on its own first get().
		this.sharedPrefsCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPrefsCacheFactory.create(builder.applicationModule, sharedPreferencesProvider));
		this.parseHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideParseHelperFactory.create(builder.applicationModule));
		this.analyticsHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsHelperFactory.create(builder.applicationModule, sharedPreferencesProvider));
		// Depends on the three providers assigned just above. For example, the first
		// GetFavoritesJob injection builds the favorites cache, which in turn builds the prefs
		// cache, parse helper and analytics helper, each once; later injections reuse all four.
		this.favoritesCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideFavoritesCacheFactory.create(builder.applicationModule, sharedPrefsCacheProvider, parseHelperProvider, analyticsHelperProvider));
		this.busProvider = DoubleCheck.provider(ApplicationModule_ProvideBusFactory.create(builder.applicationModule));
		this.infoCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideInfoCacheFactory.create(builder.applicationModule));
		this.okHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(builder.applicationModule));
		// The static file helper combines the info cache and HTTP client and then backs the db and
		// language downloaders, the exchange rate, phrasebook, travel quotes and BIT config
		// caches, and GetLanguageJob.
		this.staticFileHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideStaticFileHelperFactory.create(builder.applicationModule, infoCacheProvider, okHttpClientProvider));
		// The db downloader shares the Bus, prefs cache and static file helper with the rest of
		// the graph; DbDownloadJob and UpdaterService receive it.
		this.dbDownloaderProvider = DoubleCheck.provider(ApplicationModule_ProvideDbDownloaderFactory.create(builder.applicationModule, busProvider, sharedPrefsCacheProvider, staticFileHelperProvider));
		this.gsonProvider = DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));
		// The city database adapter rests on the favorites cache, so its first get() pulls in the
		// whole favorites chain before the adapter is built.
		this.cityDatabaseAdapterProvider = DoubleCheck.provider(ApplicationModule_ProvideDatabaseAdapterFactory.create(builder.applicationModule, gsonProvider, favoritesCacheProvider));
		this.exchangeRateCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideExchangeRateCacheFactory.create(builder.applicationModule, staticFileHelperProvider, gsonProvider));
		// Built with no inputs, so it can be assigned here even though the two nav caches below
		// depend on it.
		this.navDatabaseHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideNavDatabaseHelperFactory.create(builder.applicationModule));
		this.navCityCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideNavCityCacheFactory.create(builder.applicationModule, navDatabaseHelperProvider, gsonProvider));
		// Not wrapped in DoubleCheck, so every get() calls the module again. Each
		// GetNavContinentsJob injection therefore receives whatever that call returns, while the
		// nav database helper beneath it stays shared.
		this.navContinentCacheProvider = ApplicationModule_ProvideNavContinentCacheFactory.create(builder.applicationModule, navDatabaseHelperProvider);
		this.supportedPhrasebookCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideSupportedPhrasebookCacheFactory.create(builder.applicationModule, staticFileHelperProvider, gsonProvider));
		this.travelQuotesCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideTravelQuoteCacheFactory.create(builder.applicationModule, staticFileHelperProvider, gsonProvider));
		// Also unscoped, so each LanguageDownloadJob injection asks the module for a downloader
		// again; its Bus, prefs cache and static file helper are the shared ones.
		this.languageDownloaderProvider = ApplicationModule_ProvideLanguageDownloaderFactory.create(builder.applicationModule, busProvider, sharedPrefsCacheProvider, staticFileHelperProvider);
		// This PackageManager is the imported library type, not Android's; it is built with the
		// Bus and only MapsDownloadJob takes it.
		this.packageManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidePackageManagerFactory.create(builder.applicationModule, busProvider));
		this.bitConfigCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideBITConfigCacheFactory.create(builder.applicationModule, staticFileHelperProvider, gsonProvider));
		// One LunaAPIManager per component, shared by RefreshLunaTokenJob and Navigator.
		this.lunaAPIManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideLunaManagerFactory.create(builder.applicationModule));
		this.jobManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideJobManagerFactory.create(builder.applicationModule));
		// Must follow the phrasebook cache provider it wraps; the cache itself is only fetched
		// when the observable provider's first get() runs.
		this.supportedPhrasebookObservableProvider = DoubleCheck.provider(ApplicationModule_ProvideSupportedPhrasebookObservableFactory.create(builder.applicationModule, supportedPhrasebookCacheProvider));
		// Watch presenter built once from five shared providers, all assigned above;
		// WatchProviderService is its only consumer.
		this.watchPresenterProvider = DoubleCheck.provider(ApplicationModule_ProvideWatchServicePresenterFactory.create(builder.applicationModule, jobManagerProvider, navCityCacheProvider, sharedPrefsCacheProvider, cityDatabaseAdapterProvider, analyticsHelperProvider));
		this.locationHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideLocationHelperFactory.create(builder.applicationModule));
		// From here on, each injector keeps provider references rather than values. Nothing in the
		// graph is built until an inject call asks for it, and that first call may build a whole
		// chain of objects.
		this.blurBitmapJobMembersInjector = BlurBitmapJob_MembersInjector.create(renderScriptProvider);
		// ChangeFavoriteStateJob gets the same favorites cache as the POI jobs, plus the Bus.
		this.changeFavoriteStateJobMembersInjector = ChangeFavoriteStateJob_MembersInjector.create(favoritesCacheProvider, busProvider);
		// DbDownloadJob gets the downloader, Bus and city database adapter.
		this.dbDownloadJobMembersInjector = DbDownloadJob_MembersInjector.create(dbDownloaderProvider, busProvider, cityDatabaseAdapterProvider);
		this.getBudgetJobMembersInjector = GetBudgetJob_MembersInjector.create(cityDatabaseAdapterProvider, busProvider);
		this.getCityByIdJobMembersInjector = GetCityByIdJob_MembersInjector.create(cityDatabaseAdapterProvider, busProvider);
		this.getCollectionsJobMembersInjector = GetCollectionsJob_MembersInjector.create(cityDatabaseAdapterProvider, busProvider);
		// GetCurrenciesJob reads the exchange rate cache rather than the city database adapter.
		this.getCurrenciesJobMembersInjector = GetCurrenciesJob_MembersInjector.create(busProvider, exchangeRateCacheProvider);
		// GetFavPoisDataFromParseJob reads the nav city cache, prefs cache and parse helper rather
		// than the city database adapter.
		this.getFavPoisDataFromParseJobMembersInjector = GetFavPoisDataFromParseJob_MembersInjector.create(navCityCacheProvider, sharedPrefsCacheProvider, parseHelperProvider, busProvider);
		this.getFavoritesJobMembersInjector = GetFavoritesJob_MembersInjector.create(cityDatabaseAdapterProvider, busProvider, favoritesCacheProvider);
		this.getFilterPoiCountJobMembersInjector = GetFilterPoiCountJob_MembersInjector.create(cityDatabaseAdapterProvider, busProvider);
		// The filtered, nearby, neighbourhood-top, collection and id-based POI jobs get the
		// favorites cache alongside the adapter, unlike the plain lookup jobs around them.
		this.getFilteredPoisJobMembersInjector = GetFilteredPoisJob_MembersInjector.create(cityDatabaseAdapterProvider, favoritesCacheProvider, busProvider);
		this.getImageByParentIdJobMembersInjector = GetImageByParentIdJob_MembersInjector.create(cityDatabaseAdapterProvider, busProvider);
		// GetLanguageJob reads the static file helper and Gson directly rather than any cache.
		this.getLanguageJobMembersInjector = GetLanguageJob_MembersInjector.create(staticFileHelperProvider, busProvider, gsonProvider);
		this.getMoneyJobMembersInjector = GetMoneyJob_MembersInjector.create(cityDatabaseAdapterProvider, busProvider);
		this.getNarrativeJobMembersInjector = GetNarrativeJob_MembersInjector.create(cityDatabaseAdapterProvider, busProvider);
		this.getNavCitiesByContinentJobMembersInjector = GetNavCitiesByContinentJob_MembersInjector.create(navCityCacheProvider, sharedPrefsCacheProvider, busProvider);
		this.getNavCitiesByNameJobMembersInjector = GetNavCitiesByNameJob_MembersInjector.create(navCityCacheProvider, sharedPrefsCacheProvider, busProvider);
		this.getNavCitiesJobMembersInjector = GetNavCitiesJob_MembersInjector.create(navCityCacheProvider, sharedPrefsCacheProvider, busProvider);
		// GetNavContinentsJob gets the unscoped continent cache provider, so each injection may
		// get a new cache from the module.
		this.getNavContinentsJobMembersInjector = GetNavContinentsJob_MembersInjector.create(navContinentCacheProvider, busProvider);
		this.getNearByFilteredPoisJobMembersInjector = GetNearByFilteredPoisJob_MembersInjector.create(cityDatabaseAdapterProvider, favoritesCacheProvider, busProvider);
		this.getNearByPoisJobMembersInjector = GetNearByPoisJob_MembersInjector.create(cityDatabaseAdapterProvider, favoritesCacheProvider, busProvider);
		this.getNeighborhoodTopPoisJobMembersInjector = GetNeighborhoodTopPoisJob_MembersInjector.create(cityDatabaseAdapterProvider, favoritesCacheProvider, busProvider);
		this.getNeighborhoodsJobMembersInjector = GetNeighborhoodsJob_MembersInjector.create(cityDatabaseAdapterProvider, busProvider);
		this.getPoisByCollectionJobMembersInjector = GetPoisByCollectionJob_MembersInjector.create(cityDatabaseAdapterProvider, favoritesCacheProvider, busProvider);
		this.getPoisByTopJobMembersInjector = GetPoisByTopJob_MembersInjector.create(cityDatabaseAdapterProvider, busProvider);
		this.getPoisFromIdsJobMembersInjector = GetPoisFromIdsJob_MembersInjector.create(cityDatabaseAdapterProvider, favoritesCacheProvider, busProvider);
		// GetSettingJob takes the info cache and HTTP client directly, the same two the static
		// file helper is built from.
		this.getSettingJobMembersInjector = GetSettingJob_MembersInjector.create(infoCacheProvider, okHttpClientProvider, busProvider);
		this.getSubtypesByPoiFilterJobMembersInjector = GetSubtypesByPoiFilterJob_MembersInjector.create(cityDatabaseAdapterProvider, busProvider);
		this.getSupportedPhrasebookJobMembersInjector = GetSupportedPhrasebookJob_MembersInjector.create(busProvider, supportedPhrasebookCacheProvider);
		// GetTransitMapJob gets only the Bus.
		this.getTransitMapJobMembersInjector = GetTransitMapJob_MembersInjector.create(busProvider);
		this.getTransportJobMembersInjector = GetTransportJob_MembersInjector.create(cityDatabaseAdapterProvider, busProvider);
		this.getTravelQuotesJobMembersInjector = GetTravelQuotesJob_MembersInjector.create(busProvider, travelQuotesCacheProvider);
		this.getTypesJobMembersInjector = GetTypesJob_MembersInjector.create(cityDatabaseAdapterProvider, busProvider);
		// LanguageDownloadJob gets a downloader from the unscoped provider plus the shared prefs
		// and phrasebook caches, and no Bus.
		this.languageDownloadJobMembersInjector = LanguageDownloadJob_MembersInjector.create(languageDownloaderProvider, sharedPrefsCacheProvider, supportedPhrasebookCacheProvider);
		// MapsDownloadJob depends only on the library PackageManager.
		this.mapsDownloadJobMembersInjector = MapsDownloadJob_MembersInjector.create(packageManagerProvider);
		this.mergeFavoritesInCloudJobMembersInjector = MergeFavoritesInCloudJob_MembersInjector.create(favoritesCacheProvider, busProvider);
		// MigrateLocalFavoritesToCloudJob gets only the favorites cache, with no Bus.
		this.migrateLocalFavoritesToCloudJobMembersInjector = MigrateLocalFavoritesToCloudJob_MembersInjector.create(favoritesCacheProvider);
		this.openPoiActivityJobMembersInjector = OpenPoiActivityJob_MembersInjector.create(busProvider, cityDatabaseAdapterProvider);
		// PreCacheJob gets three static-file-backed caches; injecting it is the first get() for
		// any of them not yet built, so it triggers their construction.
		this.preCacheJobMembersInjector = PreCacheJob_MembersInjector.create(exchangeRateCacheProvider, travelQuotesCacheProvider, bitConfigCacheProvider);
		this.refreshLunaTokenJobMembersInjector = RefreshLunaTokenJob_MembersInjector.create(lunaAPIManagerProvider, busProvider);
		this.searchByNameJobMembersInjector = SearchByNameJob_MembersInjector.create(cityDatabaseAdapterProvider, busProvider);
		this.syncFavoritesJobMembersInjector = SyncFavoritesJob_MembersInjector.create(favoritesCacheProvider, busProvider);
		// WriteSettingJob gets only the info cache.
		this.writeSettingJobMembersInjector = WriteSettingJob_MembersInjector.create(infoCacheProvider);
		// DownloadCityJob takes seven providers, including the JobManager and the phrasebook
		// observable.
		this.downloadCityJobMembersInjector = DownloadCityJob_MembersInjector.create(jobManagerProvider, navCityCacheProvider, sharedPrefsCacheProvider, cityDatabaseAdapterProvider, busProvider, analyticsHelperProvider, supportedPhrasebookObservableProvider);
		// UpdaterService shares the db downloader, nav database helper and nav city cache with the
		// jobs, along with the JobManager and Bus.
		this.updaterServiceMembersInjector = UpdaterService_MembersInjector.create(dbDownloaderProvider, sharedPrefsCacheProvider, navDatabaseHelperProvider, navCityCacheProvider, jobManagerProvider, busProvider);
		// WatchProviderService gets the Bus and the cached watch presenter.
		this.watchProviderServiceMembersInjector = WatchProviderService_MembersInjector.create(busProvider, watchPresenterProvider);
		this.navigatorMembersInjector = Navigator_MembersInjector.create(lunaAPIManagerProvider);
		// PoiItemView gets the location helper, which no other injector here uses.
		this.poiItemViewMembersInjector = PoiItemView_MembersInjector.create(locationHelperProvider, sharedPrefsCacheProvider, cityDatabaseAdapterProvider);
		// GuidesApplication gets the unscoped SharedPreferences provider directly, so its
		// injection calls the module for preferences again rather than reusing the instance the
		// prefs cache holds.
		this.guidesApplicationMembersInjector = GuidesApplication_MembersInjector.create(jobManagerProvider, parseHelperProvider, sharedPreferencesProvider, exchangeRateCacheProvider, travelQuotesCacheProvider, analyticsHelperProvider);
		// No-op injectors. inject(DeleteTransitMapJob) and inject(RegisterPoiBranchObjectJob)
		// return without touching the object, so neither class receives any of this graph's
		// objects through this component.
		this.deleteTransitMapJobMembersInjector = MembersInjectors.<DeleteTransitMapJob>noOp();
		this.registerPoiBranchObjectJobMembersInjector = MembersInjectors.<RegisterPoiBranchObjectJob>noOp();
	}

	/**
	 * Returns this same instance, so jobs injected through it share every cached object with the
	 * rest of the app.
	 */
	@Override
	public AppComponent getJobComponent() {
		return this;
	}

	/**
	 * Each inject method forwards to the injector built for that type in initialize; they differ
	 * only in which providers that injector holds.
	 */
	@Override
	public void inject(BlurBitmapJob blurBitmapJob) {
		blurBitmapJobMembersInjector.injectMembers(blurBitmapJob);
	}

	@Override
	public void inject(ChangeFavoriteStateJob changeFavoriteStateJob) {
		changeFavoriteStateJobMembersInjector.injectMembers(changeFavoriteStateJob);
	}

	@Override
	public void inject(DbDownloadJob dbDownloadJob) {
		// Injecting this job can be the first get() of the db downloader and city database
		// adapter, building both chains.
		dbDownloadJobMembersInjector.injectMembers(dbDownloadJob);
	}

	@Override
	public void inject(GetBudgetJob getBudgetJob) {
		getBudgetJobMembersInjector.injectMembers(getBudgetJob);
	}

	@Override
	public void inject(GetCityByIdJob getCityByIdJob) {
		getCityByIdJobMembersInjector.injectMembers(getCityByIdJob);
	}

	@Override
	public void inject(GetCollectionsJob getCollectionsJob) {
		getCollectionsJobMembersInjector.injectMembers(getCollectionsJob);
	}

	@Override
	public void inject(GetCurrenciesJob getCurrenciesJob) {
		getCurrenciesJobMembersInjector.injectMembers(getCurrenciesJob);
	}

	@Override
	public void inject(GetFavPoisDataFromParseJob getFavPoisDataFromParseJob) {
		getFavPoisDataFromParseJobMembersInjector.injectMembers(getFavPoisDataFromParseJob);
	}

	@Override
	public void inject(GetFavoritesJob getFavoritesJob) {
		getFavoritesJobMembersInjector.injectMembers(getFavoritesJob);
	}

	@Override
	public void inject(GetFilterPoiCountJob getFilterPoiCountJob) {
		getFilterPoiCountJobMembersInjector.injectMembers(getFilterPoiCountJob);
	}

	@Override
	public void inject(GetFilteredPoisJob getFilteredPoisJob) {
		getFilteredPoisJobMembersInjector.injectMembers(getFilteredPoisJob);
	}

	@Override
	public void inject(GetImageByParentIdJob getImageByParentIdJob) {
		getImageByParentIdJobMembersInjector.injectMembers(getImageByParentIdJob);
	}

	@Override
	public void inject(GetLanguageJob getLanguageJob) {
		getLanguageJobMembersInjector.injectMembers(getLanguageJob);
	}

	@Override
	public void inject(GetMoneyJob getMoneyJob) {
		getMoneyJobMembersInjector.injectMembers(getMoneyJob);
	}

	@Override
	public void inject(GetNarrativeJob getNarrativeJob) {
		getNarrativeJobMembersInjector.injectMembers(getNarrativeJob);
	}

	@Override
	public void inject(GetNavCitiesByContinentJob getNavCitiesByContinentJob) {
		getNavCitiesByContinentJobMembersInjector.injectMembers(getNavCitiesByContinentJob);
	}

	@Override
	public void inject(GetNavCitiesByNameJob getNavCitiesByNameJob) {
		getNavCitiesByNameJobMembersInjector.injectMembers(getNavCitiesByNameJob);
	}

	@Override
	public void inject(GetNavCitiesJob getNavCitiesJob) {
		getNavCitiesJobMembersInjector.injectMembers(getNavCitiesJob);
	}

	@Override
	public void inject(GetNavContinentsJob getNavContinentsJob) {
		// Receives a continent cache from an unscoped provider, so each call may produce a new
		// one.
		getNavContinentsJobMembersInjector.injectMembers(getNavContinentsJob);
	}

	@Override
	public void inject(GetNearByFilteredPoisJob getNearByFilteredPoisJob) {
		getNearByFilteredPoisJobMembersInjector.injectMembers(getNearByFilteredPoisJob);
	}

	@Override
	public void inject(GetNearByPoisJob getNearByPoisJob) {
		getNearByPoisJobMembersInjector.injectMembers(getNearByPoisJob);
	}

	@Override
	public void inject(GetNeighborhoodTopPoisJob getNeighborhoodTopPoisJob) {
		getNeighborhoodTopPoisJobMembersInjector.injectMembers(getNeighborhoodTopPoisJob);
	}

	@Override
	public void inject(GetNeighborhoodsJob getNeighborhoodsJob) {
		getNeighborhoodsJobMembersInjector.injectMembers(getNeighborhoodsJob);
	}

	@Override
	public void inject(GetPoisByCollectionJob getPoisByCollectionJob) {
		getPoisByCollectionJobMembersInjector.injectMembers(getPoisByCollectionJob);
	}

	@Override
	public void inject(GetPoisByTopJob getPoisByTopJob) {
		getPoisByTopJobMembersInjector.injectMembers(getPoisByTopJob);
	}

	@Override
	public void inject(GetPoisFromIdsJob getPoisFromIdsJob) {
		getPoisFromIdsJobMembersInjector.injectMembers(getPoisFromIdsJob);
	}

	@Override
	public void inject(GetSettingJob getSettingJob) {
		getSettingJobMembersInjector.injectMembers(getSettingJob);
	}

	@Override
	public void inject(GetSubtypesByPoiFilterJob getSubtypesByPoiFilterJob) {
		getSubtypesByPoiFilterJobMembersInjector.injectMembers(getSubtypesByPoiFilterJob);
	}

	@Override
	public void inject(GetSupportedPhrasebookJob getSupportedPhrasebookJob) {
		getSupportedPhrasebookJobMembersInjector.injectMembers(getSupportedPhrasebookJob);
	}

	@Override
	public void inject(GetTransitMapJob getTransitMapJob) {
		getTransitMapJobMembersInjector.injectMembers(getTransitMapJob);
	}

	@Override
	public void inject(GetTransportJob getTransportJob) {
		getTransportJobMembersInjector.injectMembers(getTransportJob);
	}

	@Override
	public void inject(GetTravelQuotesJob getTravelQuotesJob) {
		getTravelQuotesJobMembersInjector.injectMembers(getTravelQuotesJob);
	}

	@Override
	public void inject(GetTypesJob getTypesJob) {
		getTypesJobMembersInjector.injectMembers(getTypesJob);
	}

	@Override
	public void inject(LanguageDownloadJob languageDownloadJob) {
		// Receives a language downloader fetched anew from the module on each call.
		languageDownloadJobMembersInjector.injectMembers(languageDownloadJob);
	}

	@Override
	public void inject(MapsDownloadJob mapsDownloadJob) {
		mapsDownloadJobMembersInjector.injectMembers(mapsDownloadJob);
	}

	@Override
	public void inject(MergeFavoritesInCloudJob mergeFavoritesInCloudJob) {
		mergeFavoritesInCloudJobMembersInjector.injectMembers(mergeFavoritesInCloudJob);
	}

	@Override
	public void inject(MigrateLocalFavoritesToCloudJob migrateLocalFavoritesToCloudJob) {
		migrateLocalFavoritesToCloudJobMembersInjector.injectMembers(migrateLocalFavoritesToCloudJob);
	}

	@Override
	public void inject(OpenPoiActivityJob openPoiActivityJob) {
		openPoiActivityJobMembersInjector.injectMembers(openPoiActivityJob);
	}

	@Override
	public void inject(PreCacheJob preCacheJob) {
		// The three caches this job gets are built once per component and reused on later calls.
		preCacheJobMembersInjector.injectMembers(preCacheJob);
	}

	@Override
	public void inject(RefreshLunaTokenJob refreshLunaTokenJob) {
		refreshLunaTokenJobMembersInjector.injectMembers(refreshLunaTokenJob);
	}

	@Override
	public void inject(SearchByNameJob searchByNameJob) {
		searchByNameJobMembersInjector.injectMembers(searchByNameJob);
	}

	@Override
	public void inject(SyncFavoritesJob syncFavoritesJob) {
		syncFavoritesJobMembersInjector.injectMembers(syncFavoritesJob);
	}

	@Override
	public void inject(WriteSettingJob writeSettingJob) {
		writeSettingJobMembersInjector.injectMembers(writeSettingJob);
	}

	@Override
	public void inject(DownloadCityJob downloadCityJob) {
		// The job receives values from seven providers, pulled at the moment of this call.
		downloadCityJobMembersInjector.injectMembers(downloadCityJob);
	}

	@Override
	public void inject(UpdaterService updaterService) {
		// Forwards to the UpdaterService injector; the service's injected fields stay unset until
		// this call.
		updaterServiceMembersInjector.injectMembers(updaterService);
	}

	@Override
	public void inject(WatchProviderService watchProviderService) {
		// The watch presenter it receives is built on the first such call and then reused.
		watchProviderServiceMembersInjector.injectMembers(watchProviderService);
	}

	@Override
	public void inject(Navigator navigator) {
		// Navigator's only injected value is the shared LunaAPIManager.
		navigatorMembersInjector.injectMembers(navigator);
	}

	@Override
	public void inject(PoiItemView poiItemView) {
		// Pulls the location helper, prefs cache and city database adapter for the view at the
		// moment of this call.
		poiItemViewMembersInjector.injectMembers(poiItemView);
	}

	@Override
	public void inject(GuidesApplication guidesApplication) {
		// Fills the application's fields from six providers, one of them unscoped.
		guidesApplicationMembersInjector.injectMembers(guidesApplication);
	}

	@Override
	public void inject(DeleteTransitMapJob deleteTransitMapJob) {
		// Backed by a no-op injector, so the job is left unchanged.
		deleteTransitMapJobMembersInjector.injectMembers(deleteTransitMapJob);
	}

	@Override
	public void inject(RegisterPoiBranchObjectJob registerPoiBranchObjectJob) {
		// Also backed by a no-op injector, with the same effect.
		registerPoiBranchObjectJobMembersInjector.injectMembers(registerPoiBranchObjectJob);
	}

	/**
	 * Holds the one module the graph needs. build() may be called more than once; each call
	 * creates a new, independent component, and the components share only the module object.
	 */
	public static final class Builder {
		private ApplicationModule applicationModule;

		private Builder() {
		}

		public AppComponent build() {
			// Fails early with IllegalStateException naming ApplicationModule, rather than letting
			// initialize pass a null module to every factory.
			if (applicationModule == null) {
				throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
			}
			return new DaggerAppComponent(this);
		}

		public Builder setApplicationModule(ApplicationModule applicationModule) {
			// checkNotNull throws NullPointerException on null straight away; calling this again
			// replaces the module set earlier.
			this.applicationModule = Preconditions.checkNotNull(applicationModule);
			return this;
		}
	}
}
