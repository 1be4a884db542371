/*
 * Wires the app's activities, fragments, presenters and helpers to their dependencies. A Builder
 * takes an ApplicationModule and an ActivityModule, and the private constructor turns their
 * provide methods and the per-class member injectors into Provider and MembersInjector fields.
 * Each inject overload then fills one UI object's dependencies. Providers wrapped by DoubleCheck
 * compute their value on the first get() and return that same object for the life of this
 * component; the others ask their factory again on every get(). Building the component only links
 * these objects; no module method runs until an injection first reaches a provider, and field
 * assignments must follow dependency order.
 */
package com.taltator.guides.di.scopes;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.app.GuidesApplication_MembersInjector;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.FavoriteHelper;
import com.taltator.guides.common.util.FavoriteHelper_Factory;
import com.taltator.guides.common.util.FavoriteHelper_MembersInjector;
import com.taltator.guides.common.util.LocationHelper;
import com.taltator.guides.common.util.NarrativeHelper;
import com.taltator.guides.common.util.NarrativeHelper_Factory;
import com.taltator.guides.common.util.NarrativeHelper_MembersInjector;
import com.taltator.guides.common.util.ParseHelper;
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
import com.taltator.guides.data.cache.NavDatabaseHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;
import com.taltator.guides.data.cache.TravelQuotesCache;
import com.taltator.guides.di.modules.ActivityModule;
import com.taltator.guides.di.modules.ActivityModule_ProvideActivityFactory;
import com.taltator.guides.di.modules.ActivityModule_ProvideAppContainerFactory;
import com.taltator.guides.di.modules.ActivityModule_ProvideContextFactory;
import com.taltator.guides.di.modules.ActivityModule_ProvideLayoutInflatorFactory;
import com.taltator.guides.di.modules.ActivityModule_ProvideNavigatorFactory;
import com.taltator.guides.di.modules.ApplicationModule;
import com.taltator.guides.di.modules.ApplicationModule_ProvideAnalyticsHelperFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideApplicationFactory;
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
import com.taltator.guides.di.modules.ApplicationModule_ProvideNavDatabaseHelperFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideRenvinorMapViewFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideOkHttpClientFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvidePackageManagerFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideParseHelperFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideResourcesFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideSharedPreferencesFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideSharedPrefsCacheFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideStaticFileHelperFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideSupportedPhrasebookCacheFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideSupportedPhrasebookObservableFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideTravelQuoteCacheFactory;
import com.taltator.guides.di.modules.ApplicationModule_ProvideUrbanAirshipHelperFactory;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.activity.BaseActivity_MembersInjector;
import com.taltator.guides.ui.activity.CityListActivity;
import com.taltator.guides.ui.activity.CityListActivity_MembersInjector;
import com.taltator.guides.ui.activity.CityNotifyDialogFragment;
import com.taltator.guides.ui.activity.CityNotifyDialogFragment_MembersInjector;
import com.taltator.guides.ui.activity.CityVoteWebViewActivity;
import com.taltator.guides.ui.activity.CityVoteWebViewActivity_MembersInjector;
import com.taltator.guides.ui.activity.FilterActivity;
import com.taltator.guides.ui.activity.FilterActivity_MembersInjector;
import com.taltator.guides.ui.activity.GoogleServicesActivity;
import com.taltator.guides.ui.activity.GoogleServicesActivity_MembersInjector;
import com.taltator.guides.ui.activity.ImageActivity;
import com.taltator.guides.ui.activity.ImageActivity_MembersInjector;
import com.taltator.guides.ui.activity.LanguageSectionActivity;
import com.taltator.guides.ui.activity.LanguageSectionActivity_MembersInjector;
import com.taltator.guides.ui.activity.MainActivity;
import com.taltator.guides.ui.activity.MainActivity_MembersInjector;
import com.taltator.guides.ui.activity.OnboardingActivity;
import com.taltator.guides.ui.activity.OnboardingActivity_MembersInjector;
import com.taltator.guides.ui.activity.ParseUADeepLinkActivity;
import com.taltator.guides.ui.activity.ParseUADeepLinkActivity_MembersInjector;
import com.taltator.guides.ui.activity.PoiActivity;
import com.taltator.guides.ui.activity.PoiActivity_MembersInjector;
import com.taltator.guides.ui.activity.PoiMapActivity;
import com.taltator.guides.ui.activity.PoiMapActivity_MembersInjector;
import com.taltator.guides.ui.activity.RateappWebViewActivity;
import com.taltator.guides.ui.activity.RateappWebViewActivity_MembersInjector;
import com.taltator.guides.ui.activity.SettingActivity;
import com.taltator.guides.ui.activity.SettingActivity_MembersInjector;
import com.taltator.guides.ui.activity.ShowSearchPhraseActivity;
import com.taltator.guides.ui.activity.ShowSearchPhraseActivity_MembersInjector;
import com.taltator.guides.ui.activity.TransitMapActivity;
import com.taltator.guides.ui.activity.TransitMapActivity_MembersInjector;
import com.taltator.guides.ui.fragment.BaseFragment;
import com.taltator.guides.ui.fragment.BaseFragment_MembersInjector;
import com.taltator.guides.ui.fragment.CitiesByContinentFragment;
import com.taltator.guides.ui.fragment.CitiesByContinentFragment_MembersInjector;
import com.taltator.guides.ui.fragment.CitiesFragment;
import com.taltator.guides.ui.fragment.CitiesFragment_MembersInjector;
import com.taltator.guides.ui.fragment.CitiesSearchFragment;
import com.taltator.guides.ui.fragment.CitiesSearchFragment_MembersInjector;
import com.taltator.guides.ui.fragment.CityFragment;
import com.taltator.guides.ui.fragment.CityFragment_MembersInjector;
import com.taltator.guides.ui.fragment.DiscoverCollectionsFragment;
import com.taltator.guides.ui.fragment.DiscoverCollectionsFragment_MembersInjector;
import com.taltator.guides.ui.fragment.DiscoverFragment;
import com.taltator.guides.ui.fragment.DiscoverFragment_MembersInjector;
import com.taltator.guides.ui.fragment.FavoritesFragment;
import com.taltator.guides.ui.fragment.FavoritesFragment_MembersInjector;
import com.taltator.guides.ui.fragment.ImageFragment;
import com.taltator.guides.ui.fragment.ImageFragment_MembersInjector;
import com.taltator.guides.ui.fragment.LanguageFragment;
import com.taltator.guides.ui.fragment.LanguageFragment_MembersInjector;
import com.taltator.guides.ui.fragment.LanguageSectionFragment;
import com.taltator.guides.ui.fragment.LanguageSectionFragment_MembersInjector;
import com.taltator.guides.ui.fragment.MapPoiInfoFragment;
import com.taltator.guides.ui.fragment.MapPoiInfoFragment_MembersInjector;
import com.taltator.guides.ui.fragment.NTKBudgetFragment;
import com.taltator.guides.ui.fragment.NTKBudgetFragment_MembersInjector;
import com.taltator.guides.ui.fragment.NTKCityOverviewFragment;
import com.taltator.guides.ui.fragment.NTKCityOverviewFragment_MembersInjector;
import com.taltator.guides.ui.fragment.NTKTransportFragment;
import com.taltator.guides.ui.fragment.NTKTransportFragment_MembersInjector;
import com.taltator.guides.ui.fragment.NeedToKnowFragment;
import com.taltator.guides.ui.fragment.NeedToKnowFragment_MembersInjector;
import com.taltator.guides.ui.fragment.RenvinorMapFragment;
import com.taltator.guides.ui.fragment.RenvinorMapFragment_MembersInjector;
import com.taltator.guides.ui.fragment.OnboardingPageFragment;
import com.taltator.guides.ui.fragment.OnboardingPageFragment_MembersInjector;
import com.taltator.guides.ui.fragment.PhrasePlaybackDialogFragment;
import com.taltator.guides.ui.fragment.PhrasePlaybackDialogFragment_MembersInjector;
import com.taltator.guides.ui.fragment.PurchasePhrasebookFragment;
import com.taltator.guides.ui.fragment.PurchasePhrasebookFragment_MembersInjector;
import com.taltator.guides.ui.fragment.PurchaseWhenOnline;
import com.taltator.guides.ui.fragment.SettingsFragment;
import com.taltator.guides.ui.fragment.SettingsFragment_MembersInjector;
import com.taltator.guides.ui.fragment.SlidingListBaseFragment;
import com.taltator.guides.ui.fragment.SlidingListBaseFragment_MembersInjector;
import com.taltator.guides.ui.fragment.SlidingPoiListFragment;
import com.taltator.guides.ui.fragment.SlidingPoiListFragment_MembersInjector;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.guides.ui.presenter.BudgetPresenter;
import com.taltator.guides.ui.presenter.BudgetPresenter_Factory;
import com.taltator.guides.ui.presenter.BudgetPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.CitiesByContinentPresenter;
import com.taltator.guides.ui.presenter.CitiesByContinentPresenter_Factory;
import com.taltator.guides.ui.presenter.CitiesByContinentPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.CitiesPresenter;
import com.taltator.guides.ui.presenter.CitiesPresenter_Factory;
import com.taltator.guides.ui.presenter.CitiesPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.CitiesSearchPresenter;
import com.taltator.guides.ui.presenter.CitiesSearchPresenter_Factory;
import com.taltator.guides.ui.presenter.CitiesSearchPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.CityListPresenter;
import com.taltator.guides.ui.presenter.CityListPresenter_Factory;
import com.taltator.guides.ui.presenter.CityListPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.CityOverviewPresenter;
import com.taltator.guides.ui.presenter.CityOverviewPresenter_Factory;
import com.taltator.guides.ui.presenter.CityOverviewPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.CityPresenter;
import com.taltator.guides.ui.presenter.CityPresenter_Factory;
import com.taltator.guides.ui.presenter.CityPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.DiscoverPresenter;
import com.taltator.guides.ui.presenter.DiscoverPresenter_Factory;
import com.taltator.guides.ui.presenter.DiscoverPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.FavoritesPresenter;
import com.taltator.guides.ui.presenter.FavoritesPresenter_Factory;
import com.taltator.guides.ui.presenter.FavoritesPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.FilterPresenter;
import com.taltator.guides.ui.presenter.FilterPresenter_Factory;
import com.taltator.guides.ui.presenter.FilterPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.ImagePresenter;
import com.taltator.guides.ui.presenter.ImagePresenter_Factory;
import com.taltator.guides.ui.presenter.ImagePresenter_MembersInjector;
import com.taltator.guides.ui.presenter.LanguagePresenter;
import com.taltator.guides.ui.presenter.LanguagePresenter_Factory;
import com.taltator.guides.ui.presenter.LanguagePresenter_MembersInjector;
import com.taltator.guides.ui.presenter.LanguageSectionPresenter;
import com.taltator.guides.ui.presenter.LanguageSectionPresenter_Factory;
import com.taltator.guides.ui.presenter.LanguageSectionPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.MainPresenter;
import com.taltator.guides.ui.presenter.MainPresenter_Factory;
import com.taltator.guides.ui.presenter.MainPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.MapPresenter;
import com.taltator.guides.ui.presenter.MapPresenter_Factory;
import com.taltator.guides.ui.presenter.MapPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.NeedToKnowPresenter;
import com.taltator.guides.ui.presenter.NeedToKnowPresenter_Factory;
import com.taltator.guides.ui.presenter.NeedToKnowPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.OnboardingPagePresenter;
import com.taltator.guides.ui.presenter.OnboardingPagePresenter_Factory;
import com.taltator.guides.ui.presenter.OnboardingPagePresenter_MembersInjector;
import com.taltator.guides.ui.presenter.OnboardingPresenter;
import com.taltator.guides.ui.presenter.OnboardingPresenter_Factory;
import com.taltator.guides.ui.presenter.OnboardingPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.PoiMapPresenter;
import com.taltator.guides.ui.presenter.PoiMapPresenter_Factory;
import com.taltator.guides.ui.presenter.PoiMapPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.PoiPresenter;
import com.taltator.guides.ui.presenter.PoiPresenter_Factory;
import com.taltator.guides.ui.presenter.PoiPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.SettingPresenter;
import com.taltator.guides.ui.presenter.SettingPresenter_Factory;
import com.taltator.guides.ui.presenter.SettingPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.SettingsPresenter;
import com.taltator.guides.ui.presenter.SettingsPresenter_Factory;
import com.taltator.guides.ui.presenter.SettingsPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.TransitMapPresenter;
import com.taltator.guides.ui.presenter.TransitMapPresenter_Factory;
import com.taltator.guides.ui.presenter.TransitMapPresenter_MembersInjector;
import com.taltator.guides.ui.presenter.TransportPresenter;
import com.taltator.guides.ui.presenter.TransportPresenter_Factory;
import com.taltator.guides.ui.presenter.TransportPresenter_MembersInjector;
import com.taltator.guides.ui.view.RenvinorMapView;
import com.taltator.luna.LunaAPIManager;
import com.renvinor.packagemanager.PackageManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import rx.Observable;

/**
 * Implements ActivityInjectorComponent by holding one Provider per supplied type and one
 * MembersInjector per injectable class. The providers are passed into the injectors as shared
 * references, so a cached provider used by several injectors hands all of them the same instance.
 * Each component instance owns its own cache wrappers, so two components built separately share no
 * cached objects even when given the same module objects.
 */
public final class DaggerActivityInjectorComponent implements ActivityInjectorComponent {
	private MembersInjector<CityListActivity> cityListActivityInjector;
	private MembersInjector<CityVoteWebViewActivity> cityVoteWebViewActivityInjector;
	/**
	 * Feeds filterPresenterProvider, which is not cached, so each FilterActivity injection gets a
	 * presenter produced on its own.
	 */
	private MembersInjector<FilterPresenter> filterPresenterInjector;
	private Provider<FilterPresenter> filterPresenterProvider;
	/**
	 * Cached, and shared by the FilterActivity, GoogleServicesActivity, MainActivity and
	 * PoiMapActivity injectors and by DiscoverPresenter, so they all see one LocationHelper per
	 * component.
	 */
	private Provider<LocationHelper> locationHelperProvider;
	private MembersInjector<FilterActivity> filterActivityInjector;
	private MembersInjector<GoogleServicesActivity> googleServicesActivityInjector;
	private MembersInjector<ImageActivity> imageActivityInjector;
	/**
	 * Not cached: the LanguageSectionActivity, ShowSearchPhraseActivity and
	 * LanguageSectionPresenter injectors each call the module's downloader method again on every
	 * get().
	 */
	private Provider<LanguageDownloader> languageDownloaderProvider;
	private MembersInjector<LanguageSectionActivity> languageSectionActivityInjector;
	private MembersInjector<MapPresenter> mapPresenterInjector;
	/**
	 * Not cached, so DiscoverPresenter, FavoritesPresenter and PoiMapPresenter each obtain their
	 * MapPresenter through a separate get() rather than one shared object.
	 */
	private Provider<MapPresenter> mapPresenterProvider;
	private MembersInjector<DiscoverPresenter> discoverPresenterInjector;
	/**
	 * Cached, so MainPresenter, MainActivity and DiscoverFragment within one component all receive
	 * the same DiscoverPresenter.
	 */
	private Provider<DiscoverPresenter> discoverPresenterProvider;
	private Provider<FavoritesCache> favoritesCacheProvider;
	private MembersInjector<FavoritesPresenter> favoritesPresenterInjector;
	/**
	 * Cached, so MainPresenter and FavoritesFragment share one FavoritesPresenter per component.
	 */
	private Provider<FavoritesPresenter> favoritesPresenterProvider;
	private MembersInjector<MainPresenter> mainPresenterInjector;
	private Provider<MainPresenter> mainPresenterProvider;
	private Provider<LayoutInflater> layoutInflaterProvider;
	/**
	 * Not cached; every get() calls the module's resources method again for MainActivity,
	 * CitiesSearchFragment and RenvinorMapFragment.
	 */
	private Provider<Resources> resourcesProvider;
	private MembersInjector<MainActivity> mainActivityInjector;
	/**
	 * Comes from the ActivityModule and is cached; only OnboardingPresenter's injector receives
	 * it.
	 */
	private Provider<Activity> activityProvider;
	private MembersInjector<OnboardingPresenter> onboardingPresenterInjector;
	private Provider<OnboardingPresenter> onboardingPresenterProvider;
	private Provider<BITConfigCache> bitConfigCacheProvider;
	private Provider<UrbanAirshipHelper> urbanAirshipHelperProvider;
	private MembersInjector<CitiesPresenter> citiesPresenterInjector;
	private Provider<CitiesPresenter> citiesPresenterProvider;
	private Provider<DbDownloader> dbDownloaderProvider;
	private MembersInjector<CitiesFragment> citiesFragmentInjector;
	private MembersInjector<SettingsPresenter> settingsPresenterInjector;
	private Provider<SettingsPresenter> settingsPresenterProvider;
	private MembersInjector<SettingsFragment> settingsFragmentInjector;
	private MembersInjector<CityNotifyDialogFragment> cityNotifyDialogFragmentInjector;
	private MembersInjector<PhrasePlaybackDialogFragment> phrasePlaybackDialogFragmentInjector;
	private MembersInjector<PurchasePhrasebookFragment> purchasePhrasebookFragmentInjector;
	private MembersInjector<CitiesByContinentPresenter> citiesByContinentPresenterInjector;
	private Provider<CitiesByContinentPresenter> citiesByContinentPresenterProvider;
	private MembersInjector<CitiesByContinentFragment> citiesByContinentFragmentInjector;
	private MembersInjector<CitiesSearchFragment> citiesSearchFragmentInjector;
	private MembersInjector<CityPresenter> cityPresenterInjector;
	private Provider<CityPresenter> cityPresenterProvider;
	private MembersInjector<CityFragment> cityFragmentInjector;
	private MembersInjector<DiscoverCollectionsFragment> discoverCollectionsFragmentInjector;
	private MembersInjector<DiscoverFragment> discoverFragmentInjector;
	private MembersInjector<FavoritesFragment> favoritesFragmentInjector;
	private MembersInjector<ImagePresenter> imagePresenterInjector;
	private Provider<ImagePresenter> imagePresenterProvider;
	private MembersInjector<ImageFragment> imageFragmentInjector;
	private MembersInjector<LanguagePresenter> languagePresenterInjector;
	private Provider<LanguagePresenter> languagePresenterProvider;
	private MembersInjector<OnboardingActivity> onboardingActivityInjector;
	private MembersInjector<PoiPresenter> poiPresenterInjector;
	private Provider<PoiPresenter> poiPresenterProvider;
	/**
	 * Cached for the whole component rather than per PoiActivity.
	 */
	private Provider<RenvinorMapView> renvinorMapViewProvider;
	private Provider<PackageManager> packageManagerProvider;
	private Provider<LunaAPIManager> lunaAPIManagerProvider;
	private MembersInjector<FavoriteHelper> favoriteHelperInjector;
	/**
	 * Not cached, so the DiscoverFragment, FavoritesFragment and PoiActivity injectors each get a
	 * FavoriteHelper from a separate factory call.
	 */
	private Provider<FavoriteHelper> favoriteHelperProvider;
	private Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
	private MembersInjector<PoiActivity> poiActivityInjector;
	private MembersInjector<PoiMapPresenter> poiMapPresenterInjector;
	private Provider<PoiMapPresenter> poiMapPresenterProvider;
	private MembersInjector<PoiMapActivity> poiMapActivityInjector;
	private MembersInjector<SettingPresenter> settingPresenterInjector;
	private Provider<SettingPresenter> settingPresenterProvider;
	private MembersInjector<SettingActivity> settingActivityInjector;
	private MembersInjector<ShowSearchPhraseActivity> showSearchPhraseActivityInjector;
	private MembersInjector<TransitMapPresenter> transitMapPresenterInjector;
	private Provider<TransitMapPresenter> transitMapPresenterProvider;
	private MembersInjector<TransitMapActivity> transitMapActivityInjector;
	private MembersInjector<RateappWebViewActivity> rateappWebViewActivityInjector;
	private MembersInjector<ParseUADeepLinkActivity> parseUADeepLinkActivityInjector;
	private MembersInjector<BaseFragment> baseFragmentInjector;
	private MembersInjector<OnboardingPagePresenter> onboardingPagePresenterInjector;
	private Provider<OnboardingPagePresenter> onboardingPagePresenterProvider;
	private MembersInjector<OnboardingPageFragment> onboardingPageFragmentInjector;
	private Provider<JobManager> jobManagerProvider;
	private MembersInjector<LanguageFragment> languageFragmentInjector;
	private MembersInjector<LanguageSectionPresenter> languageSectionPresenterInjector;
	private Provider<LanguageSectionPresenter> languageSectionPresenterProvider;
	private MembersInjector<LanguageSectionFragment> languageSectionFragmentInjector;
	private MembersInjector<MapPoiInfoFragment> mapPoiInfoFragmentInjector;
	private MembersInjector<NeedToKnowPresenter> needToKnowPresenterInjector;
	private Provider<NeedToKnowPresenter> needToKnowPresenterProvider;
	private MembersInjector<NeedToKnowFragment> needToKnowFragmentInjector;
	private MembersInjector<BudgetPresenter> budgetPresenterInjector;
	private Provider<BudgetPresenter> budgetPresenterProvider;
	private MembersInjector<NarrativeHelper> narrativeHelperInjector;
	private Provider<NarrativeHelper> narrativeHelperProvider;
	private MembersInjector<NTKBudgetFragment> ntkBudgetFragmentInjector;
	private MembersInjector<CityOverviewPresenter> cityOverviewPresenterInjector;
	private Provider<CityOverviewPresenter> cityOverviewPresenterProvider;
	private MembersInjector<NTKCityOverviewFragment> ntkCityOverviewFragmentInjector;
	private MembersInjector<TransportPresenter> transportPresenterInjector;
	private Provider<TransportPresenter> transportPresenterProvider;
	private MembersInjector<NTKTransportFragment> ntkTransportFragmentInjector;
	/**
	 * Taken from the ApplicationModule and used only for RenvinorMapFragment.
	 */
	private Provider<Application> applicationProvider;
	private MembersInjector<RenvinorMapFragment> renvinorMapFragmentInjector;
	private MembersInjector<SlidingListBaseFragment> slidingListBaseFragmentInjector;
	private MembersInjector<SlidingPoiListFragment> slidingPoiListFragmentInjector;
	private Provider<ParseHelper> parseHelperProvider;
	/**
	 * Left uncached; GuidesApplication, AnalyticsHelper, SharedPrefsCache and UrbanAirshipHelper
	 * bindings each pull it through their own get().
	 */
	private Provider<SharedPreferences> sharedPreferencesProvider;
	private Provider<InfoCache> infoCacheProvider;
	private Provider<OkHttpClient> okHttpClientProvider;
	private Provider<StaticFileHelper> staticFileHelperProvider;
	private Provider<Gson> gsonProvider;
	private Provider<ExchangeRateCache> exchangeRateCacheProvider;
	private Provider<TravelQuotesCache> travelQuotesCacheProvider;
	private Provider<AnalyticsHelper> analyticsHelperProvider;
	/**
	 * Built with six providers for GuidesApplication's injected members; assigned like the rest,
	 * though no inject overload in this component calls it.
	 */
	private MembersInjector<GuidesApplication> guidesApplicationInjector;
	/**
	 * Context is provided by the ActivityModule and cached; nearly every activity and fragment
	 * injector receives it first.
	 */
	private Provider<Context> contextProvider;
	private Provider<AppContainer> appContainerProvider;
	private MembersInjector<BaseActivity> baseActivityInjector;
	private Provider<Navigator> navigatorProvider;
	private Provider<Bus> busProvider;
	private MembersInjector<CitiesSearchPresenter> citiesSearchPresenterInjector;
	/**
	 * Cached, so CityListPresenter and CitiesSearchFragment within one component work with the
	 * same CitiesSearchPresenter.
	 */
	private Provider<CitiesSearchPresenter> citiesSearchPresenterProvider;
	private Provider<SharedPrefsCache> sharedPrefsCacheProvider;
	private Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider;
	/**
	 * Cached stream wrapping supportedPhrasebookCacheProvider; the first get() fixes which
	 * Observable all later callers receive.
	 */
	private Provider<Observable<SupportedPhrasebookCache>> supportedPhrasebookObservableProvider;
	private MembersInjector<CityListPresenter> cityListPresenterInjector;
	private Provider<CityListPresenter> cityListPresenterProvider;
	private Provider<NavDatabaseHelper> navDatabaseHelperProvider;
	private Provider<NavCityCache> navCityCacheProvider;

	/**
	 * Runs the two binding methods in a fixed order: initActivityBindings reads fields such as
	 * imagePresenterProvider, layoutInflaterProvider and contextProvider that
	 * initApplicationBindings assigns, so swapping the calls would hand null providers to the
	 * injectors created second. The assert only fires when the JVM runs with assertions enabled;
	 * the constructor is private and is called by Builder.build, which never passes null.
	 */
	private DaggerActivityInjectorComponent(Builder builder) {
		assert builder != null;
		initApplicationBindings(builder);
		initActivityBindings(builder);
	}

	/**
	 * Starting point for building a component: set both modules on the returned Builder, then call
	 * build().
	 */
	public static Builder builder() {
		return new Builder();
	}

	@SuppressWarnings("unchecked")
	private void initApplicationBindings(final Builder builder) {

		// DoubleCheck makes the first get() call the module method and every later get() return
		// that result, using double-checked locking so concurrent first calls still yield one
		// JobManager.
		this.jobManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideJobManagerFactory.create(builder.applicationModule));

		this.parseHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideParseHelperFactory.create(builder.applicationModule));

		// The only unwrapped provider among the first module bindings: each get() calls the module
		// again instead of returning a stored value.
		this.sharedPreferencesProvider = ApplicationModule_ProvideSharedPreferencesFactory.create(builder.applicationModule);

		this.infoCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideInfoCacheFactory.create(builder.applicationModule));

		this.okHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(builder.applicationModule));

		// Depends on the two providers directly above; exchange rates, travel quotes, supported
		// phrasebooks, the BIT config, and the language and database downloaders all later read
		// through this one cached StaticFileHelper.
		this.staticFileHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideStaticFileHelperFactory.create(builder.applicationModule,
				infoCacheProvider, okHttpClientProvider));

		this.gsonProvider = DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));

		// Exchange rates and travel quotes are both built from the same cached StaticFileHelper
		// and Gson, so loading both on first use runs each of those module methods only once.
		this.exchangeRateCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideExchangeRateCacheFactory.create(builder.applicationModule,
				staticFileHelperProvider, gsonProvider));

		this.travelQuotesCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideTravelQuoteCacheFactory.create(builder.applicationModule,
				staticFileHelperProvider, gsonProvider));

		// Although sharedPreferencesProvider is uncached, this wrapper calls the analytics factory
		// only once, so AnalyticsHelper pulls SharedPreferences a single time per component.
		this.analyticsHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsHelperFactory.create(builder.applicationModule,
				sharedPreferencesProvider));

		// The argument order must match the injector's create signature exactly; the six providers
		// are handed over positionally, not by name.
		this.guidesApplicationInjector = GuidesApplication_MembersInjector.create(jobManagerProvider, parseHelperProvider, sharedPreferencesProvider,
				exchangeRateCacheProvider, travelQuotesCacheProvider, analyticsHelperProvider);

		// Context, app container, navigator, layout inflater and activity come from the
		// ActivityModule, so they follow whichever activity module the Builder was given; all are
		// cached per component.
		this.contextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.activityModule));

		this.appContainerProvider = DoubleCheck.provider(ActivityModule_ProvideAppContainerFactory.create(builder.activityModule));

		// These three providers — context, app container and analytics — reappear as the first
		// three arguments of every activity injector below, so each activity gets the same base
		// members filled by its own injector.
		this.baseActivityInjector = BaseActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider);

		this.navigatorProvider = DoubleCheck.provider(ActivityModule_ProvideNavigatorFactory.create(builder.activityModule));

		this.busProvider = DoubleCheck.provider(ApplicationModule_ProvideBusFactory.create(builder.applicationModule));

		// Every presenter injector here starts with job manager, navigator and analytics, mostly
		// followed by the bus; presenter-specific extras come after.
		this.citiesSearchPresenterInjector = CitiesSearchPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider,
				busProvider);

		this.citiesSearchPresenterProvider = DoubleCheck.provider(CitiesSearchPresenter_Factory.create(citiesSearchPresenterInjector));

		this.sharedPrefsCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPrefsCacheFactory.create(builder.applicationModule,
				sharedPreferencesProvider));

		this.supportedPhrasebookCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideSupportedPhrasebookCacheFactory.create(
				builder.applicationModule, staticFileHelperProvider, gsonProvider));

		// Takes the cached phrasebook cache rather than building its own, so subscribers of this
		// Observable and direct users of supportedPhrasebookCacheProvider refer to the same
		// SupportedPhrasebookCache.
		this.supportedPhrasebookObservableProvider = DoubleCheck.provider(ApplicationModule_ProvideSupportedPhrasebookObservableFactory.create(
				builder.applicationModule, supportedPhrasebookCacheProvider));

		// Needs citiesSearchPresenterProvider, sharedPrefsCacheProvider and
		// supportedPhrasebookObservableProvider, all assigned above; the cached search presenter
		// is read only when a CityListPresenter is injected.
		this.cityListPresenterInjector = CityListPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider,
				citiesSearchPresenterProvider, sharedPrefsCacheProvider, supportedPhrasebookObservableProvider);

		this.cityListPresenterProvider = DoubleCheck.provider(CityListPresenter_Factory.create(cityListPresenterInjector));

		this.navDatabaseHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideNavDatabaseHelperFactory.create(builder.applicationModule));

		// Must follow navDatabaseHelperProvider and gsonProvider; the city cache is later handed
		// to CityListActivity, MainPresenter, ParseUADeepLinkActivity and LanguageFragment.
		this.navCityCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideNavCityCacheFactory.create(builder.applicationModule, navDatabaseHelperProvider,
				gsonProvider));

		// Beyond the three base providers this adds job manager, the cached CityListPresenter,
		// navigator, city cache and prefs cache, in the order the injector's create expects.
		this.cityListActivityInjector = CityListActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider, jobManagerProvider,
				cityListPresenterProvider, navigatorProvider, navCityCacheProvider, sharedPrefsCacheProvider);

		this.cityVoteWebViewActivityInjector = CityVoteWebViewActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider);

		this.filterPresenterInjector = FilterPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider);

		// No DoubleCheck here, so each get() asks the presenter factory anew and consecutive
		// FilterActivity injections do not share a presenter through this component.
		this.filterPresenterProvider = FilterPresenter_Factory.create(filterPresenterInjector);

		this.locationHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideLocationHelperFactory.create(builder.applicationModule));

		this.filterActivityInjector = FilterActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider, navigatorProvider,
				filterPresenterProvider, locationHelperProvider);

		this.googleServicesActivityInjector = GoogleServicesActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider,
				busProvider, locationHelperProvider);

		this.imageActivityInjector = ImageActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider, navigatorProvider);

		// Not cached even though its three inputs are, so each get() calls the module's downloader
		// method again with the same bus, prefs cache and file helper.
		this.languageDownloaderProvider = ApplicationModule_ProvideLanguageDownloaderFactory.create(builder.applicationModule, busProvider, sharedPrefsCacheProvider,
				staticFileHelperProvider);

		this.languageSectionActivityInjector = LanguageSectionActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider,
				navigatorProvider, languageDownloaderProvider);

		this.mapPresenterInjector = MapPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider);

		this.mapPresenterProvider = MapPresenter_Factory.create(mapPresenterInjector);

		// Receives the uncached MapPresenter provider and the cached LocationHelper; the map
		// presenter is only obtained when a DiscoverPresenter is injected.
		this.discoverPresenterInjector = DiscoverPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider,
				mapPresenterProvider, locationHelperProvider);

		this.discoverPresenterProvider = DoubleCheck.provider(DiscoverPresenter_Factory.create(discoverPresenterInjector));

		// Built from the prefs cache, parse helper and analytics helper assigned earlier; it must
		// be assigned before PoiPresenter, FavoriteHelper and CityDatabaseAdapter are wired, since
		// all three take it.
		this.favoritesCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideFavoritesCacheFactory.create(builder.applicationModule, sharedPrefsCacheProvider,
				parseHelperProvider, analyticsHelperProvider));

		this.favoritesPresenterInjector = FavoritesPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider,
				mapPresenterProvider, favoritesCacheProvider, sharedPrefsCacheProvider);

		this.favoritesPresenterProvider = DoubleCheck.provider(FavoritesPresenter_Factory.create(favoritesPresenterInjector));

		// Pulls in the cached discover and favorites presenters, so a MainPresenter and the
		// fragments showing those sections share presenter objects.
		this.mainPresenterInjector = MainPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider,
				discoverPresenterProvider, favoritesPresenterProvider, navCityCacheProvider);

		// Uncached, so MainActivity receives its MainPresenter from a fresh factory call at each
		// injection.
		this.mainPresenterProvider = MainPresenter_Factory.create(mainPresenterInjector);

		this.layoutInflaterProvider = DoubleCheck.provider(ActivityModule_ProvideLayoutInflatorFactory.create(builder.activityModule));

		this.resourcesProvider = ApplicationModule_ProvideResourcesFactory.create(builder.applicationModule);

		// The widest injector: eleven providers, from the three base ones through to the
		// phrasebook cache, passed positionally.
		this.mainActivityInjector = MainActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider, busProvider,
				locationHelperProvider, mainPresenterProvider, discoverPresenterProvider, layoutInflaterProvider, resourcesProvider, sharedPrefsCacheProvider,
				supportedPhrasebookCacheProvider);

		this.activityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

		// The only presenter injector that receives the activity itself, which comes from the
		// ActivityModule.
		this.onboardingPresenterInjector = OnboardingPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider,
				sharedPrefsCacheProvider, activityProvider);

		this.onboardingPresenterProvider = OnboardingPresenter_Factory.create(onboardingPresenterInjector);

		// Reads through the cached file helper and Gson; OnboardingActivity and
		// NTKCityOverviewFragment both receive this one cached config.
		this.bitConfigCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideBITConfigCacheFactory.create(builder.applicationModule, staticFileHelperProvider,
				gsonProvider));

		this.onboardingActivityInjector = OnboardingActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider,
				onboardingPresenterProvider, bitConfigCacheProvider);

		this.poiPresenterInjector = PoiPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider,
				favoritesCacheProvider);

		this.poiPresenterProvider = PoiPresenter_Factory.create(poiPresenterInjector);

		// Cached. Every PoiActivity injected from this same component receives the same
		// RenvinorMapView object.
		this.renvinorMapViewProvider = DoubleCheck.provider(ApplicationModule_ProvideRenvinorMapViewFactory.create(builder.applicationModule));

		// The cached bus goes into the package manager, so it posts to or listens on the same Bus
		// that presenters and fragments get.
		this.packageManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidePackageManagerFactory.create(builder.applicationModule, busProvider));

		this.lunaAPIManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideLunaManagerFactory.create(builder.applicationModule));

		// FavoriteHelper's members include the cached Luna manager, favorites cache and parse
		// helper, so every FavoriteHelper produced works against shared instances.
		this.favoriteHelperInjector = FavoriteHelper_MembersInjector.create(contextProvider, busProvider, jobManagerProvider, favoritesCacheProvider,
				parseHelperProvider, lunaAPIManagerProvider, navigatorProvider);

		// Uncached: each injection that needs a FavoriteHelper triggers a new factory call.
		this.favoriteHelperProvider = FavoriteHelper_Factory.create(favoriteHelperInjector);

		// Has to come after favoritesCacheProvider and gsonProvider; PoiActivity, CitiesPresenter,
		// MapPoiInfoFragment and NarrativeHelper later all read this one cached adapter.
		this.cityDatabaseAdapterProvider = DoubleCheck.provider(ApplicationModule_ProvideDatabaseAdapterFactory.create(builder.applicationModule, gsonProvider,
				favoritesCacheProvider));

		// Eleven providers in positional order; the cached map view, package manager and database
		// adapter are shared, while the presenter and FavoriteHelper come from uncached factories.
		this.poiActivityInjector = PoiActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider, navigatorProvider, gsonProvider,
				poiPresenterProvider, renvinorMapViewProvider, packageManagerProvider, favoriteHelperProvider, cityDatabaseAdapterProvider, sharedPrefsCacheProvider);

		// Unlike most presenter injectors this takes no bus, but it does take the uncached
		// MapPresenter provider.
		this.poiMapPresenterInjector = PoiMapPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, mapPresenterProvider);

		this.poiMapPresenterProvider = PoiMapPresenter_Factory.create(poiMapPresenterInjector);

		// Adds bus, location helper, the uncached PoiMapPresenter and navigator to the three base
		// providers.
		this.poiMapActivityInjector = PoiMapActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider, busProvider,
				locationHelperProvider, poiMapPresenterProvider, navigatorProvider);

		this.settingPresenterInjector = SettingPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider);

		this.settingPresenterProvider = SettingPresenter_Factory.create(settingPresenterInjector);

		this.settingActivityInjector = SettingActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider, settingPresenterProvider,
				navigatorProvider);

		// Shares languageDownloaderProvider with LanguageSectionActivity, but since that provider
		// is uncached each activity gets its downloader from a separate call.
		this.showSearchPhraseActivityInjector = ShowSearchPhraseActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider,
				navigatorProvider, languageDownloaderProvider);

		this.transitMapPresenterInjector = TransitMapPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider);

		// Uncached; only TransitMapActivity consumes it.
		this.transitMapPresenterProvider = TransitMapPresenter_Factory.create(transitMapPresenterInjector);

		this.transitMapActivityInjector = TransitMapActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider,
				transitMapPresenterProvider);

		this.rateappWebViewActivityInjector = RateappWebViewActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider);

		// Takes eight providers, including the city cache and job manager, so this activity
		// receives the same cached instances the rest of the component uses.
		this.parseUADeepLinkActivityInjector = ParseUADeepLinkActivity_MembersInjector.create(contextProvider, appContainerProvider, analyticsHelperProvider,
				sharedPrefsCacheProvider, navCityCacheProvider, navigatorProvider, jobManagerProvider, busProvider);

		// Fragment injectors start with context and analytics only; no app container is passed to
		// any fragment.
		this.baseFragmentInjector = BaseFragment_MembersInjector.create(contextProvider, analyticsHelperProvider);

		this.onboardingPagePresenterInjector = OnboardingPagePresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider);

		// Uncached, so each OnboardingPageFragment injection asks for its presenter separately.
		this.onboardingPagePresenterProvider = OnboardingPagePresenter_Factory.create(onboardingPagePresenterInjector);

		this.onboardingPageFragmentInjector = OnboardingPageFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, onboardingPagePresenterProvider);

		// Cached; CitiesPresenter, SettingsPresenter, SettingsFragment and CityPresenter all
		// receive the same UrbanAirshipHelper.
		this.urbanAirshipHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideUrbanAirshipHelperFactory.create(builder.applicationModule, sharedPreferencesProvider));

		// Needs cityDatabaseAdapterProvider, packageManagerProvider and
		// urbanAirshipHelperProvider, all assigned above this point.
		this.citiesPresenterInjector = CitiesPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider,
				sharedPrefsCacheProvider, cityDatabaseAdapterProvider, packageManagerProvider, urbanAirshipHelperProvider);

		this.citiesPresenterProvider = CitiesPresenter_Factory.create(citiesPresenterInjector);

		// Cached and shared by the CitiesFragment, CitiesByContinentFragment and
		// CitiesSearchFragment injectors, so all three observe one DbDownloader.
		this.dbDownloaderProvider = DoubleCheck.provider(ApplicationModule_ProvideDbDownloaderFactory.create(builder.applicationModule, busProvider, sharedPrefsCacheProvider,
				staticFileHelperProvider));

		this.citiesFragmentInjector = CitiesFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, citiesPresenterProvider, busProvider, dbDownloaderProvider);

		this.settingsPresenterInjector = SettingsPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider,
				sharedPrefsCacheProvider, parseHelperProvider, urbanAirshipHelperProvider);

		this.settingsPresenterProvider = SettingsPresenter_Factory.create(settingsPresenterInjector);

		// Besides its presenter, the fragment receives the cached Luna manager, Urban Airship
		// helper, travel quotes cache, phrasebook cache and prefs cache directly.
		this.settingsFragmentInjector = SettingsFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, settingsPresenterProvider, lunaAPIManagerProvider,
				urbanAirshipHelperProvider, travelQuotesCacheProvider, supportedPhrasebookCacheProvider, sharedPrefsCacheProvider);

		// Only the prefs cache is injected here; this dialog gets neither context nor analytics
		// from the component.
		this.cityNotifyDialogFragmentInjector = CityNotifyDialogFragment_MembersInjector.create(sharedPrefsCacheProvider);

		this.phrasePlaybackDialogFragmentInjector = PhrasePlaybackDialogFragment_MembersInjector.create(sharedPrefsCacheProvider, analyticsHelperProvider);

		// Shares the cached phrasebook cache with MainActivity, SettingsFragment and
		// LanguageSectionFragment.
		this.purchasePhrasebookFragmentInjector = PurchasePhrasebookFragment_MembersInjector.create(sharedPrefsCacheProvider, supportedPhrasebookCacheProvider,
				analyticsHelperProvider);

		this.citiesByContinentPresenterInjector = CitiesByContinentPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider,
				busProvider);

		// Uncached, unlike the search presenter it sits beside in the cities screens.
		this.citiesByContinentPresenterProvider = CitiesByContinentPresenter_Factory.create(citiesByContinentPresenterInjector);

		this.citiesByContinentFragmentInjector = CitiesByContinentFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, citiesByContinentPresenterProvider,
				dbDownloaderProvider);

		// Uses the cached search presenter, so the fragment talks to the same
		// CitiesSearchPresenter that CityListPresenter holds.
		this.citiesSearchFragmentInjector = CitiesSearchFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, resourcesProvider, layoutInflaterProvider,
				citiesSearchPresenterProvider, dbDownloaderProvider);

		this.cityPresenterInjector = CityPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, sharedPrefsCacheProvider, busProvider,
				urbanAirshipHelperProvider);

		// Cached, so every CityFragment injected from one component shares a single CityPresenter.
		this.cityPresenterProvider = DoubleCheck.provider(CityPresenter_Factory.create(cityPresenterInjector));

		this.cityFragmentInjector = CityFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, cityPresenterProvider);

		this.discoverCollectionsFragmentInjector = DiscoverCollectionsFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, sharedPrefsCacheProvider);

		// Gets the cached DiscoverPresenter, the same one MainPresenter and MainActivity receive,
		// plus an uncached FavoriteHelper.
		this.discoverFragmentInjector = DiscoverFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, discoverPresenterProvider, favoriteHelperProvider);

		// Gets the cached FavoritesPresenter that MainPresenter also holds.
		this.favoritesFragmentInjector = FavoritesFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, favoritesPresenterProvider, favoriteHelperProvider);

		this.imagePresenterInjector = ImagePresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider);

		this.imagePresenterProvider = ImagePresenter_Factory.create(imagePresenterInjector);
	}

	/**
	 * Continues the wiring started in initApplicationBindings and depends on it: every provider
	 * passed here that is not assigned in this method was set there, so the method must never run
	 * first or alone.
	 */
	@SuppressWarnings("unchecked")
	private void initActivityBindings(final Builder builder) {

		// Reads imagePresenterProvider from the previous method; uncached, so each ImageFragment
		// gets its presenter through its own get().
		this.imageFragmentInjector = ImageFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, imagePresenterProvider);

		this.languagePresenterInjector = LanguagePresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider,
				sharedPrefsCacheProvider);

		this.languagePresenterProvider = LanguagePresenter_Factory.create(languagePresenterInjector);

		// Reuses the cached layout inflater and city cache from the first init method.
		this.languageFragmentInjector = LanguageFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, languagePresenterProvider, layoutInflaterProvider,
				navCityCacheProvider, sharedPrefsCacheProvider);

		// Receives the uncached language downloader, so each LanguageSectionPresenter gets a
		// downloader from a fresh module call.
		this.languageSectionPresenterInjector = LanguageSectionPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider,
				languageDownloaderProvider);

		this.languageSectionPresenterProvider = LanguageSectionPresenter_Factory.create(languageSectionPresenterInjector);

		// Also takes the cached phrasebook cache, shared with MainActivity, SettingsFragment and
		// PurchasePhrasebookFragment.
		this.languageSectionFragmentInjector = LanguageSectionFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, languageSectionPresenterProvider,
				supportedPhrasebookCacheProvider);

		this.mapPoiInfoFragmentInjector = MapPoiInfoFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, cityDatabaseAdapterProvider);

		this.needToKnowPresenterInjector = NeedToKnowPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider);

		this.needToKnowPresenterProvider = NeedToKnowPresenter_Factory.create(needToKnowPresenterInjector);

		this.needToKnowFragmentInjector = NeedToKnowFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, needToKnowPresenterProvider, sharedPrefsCacheProvider);

		// The only presenter that receives the exchange rate cache, which is cached and built from
		// the shared file helper and Gson.
		this.budgetPresenterInjector = BudgetPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider,
				exchangeRateCacheProvider);

		this.budgetPresenterProvider = BudgetPresenter_Factory.create(budgetPresenterInjector);

		// NarrativeHelper's members are the cached inflater, navigator and database adapter, so
		// every helper instance works on shared objects.
		this.narrativeHelperInjector = NarrativeHelper_MembersInjector.create(layoutInflaterProvider, navigatorProvider, cityDatabaseAdapterProvider);

		// Uncached; the three NTK fragments below each get their own NarrativeHelper from separate
		// factory calls.
		this.narrativeHelperProvider = NarrativeHelper_Factory.create(narrativeHelperInjector);

		// Must follow both budgetPresenterProvider and narrativeHelperProvider, assigned just
		// above.
		this.ntkBudgetFragmentInjector = NTKBudgetFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, budgetPresenterProvider, layoutInflaterProvider,
				narrativeHelperProvider);

		this.cityOverviewPresenterInjector = CityOverviewPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider,
				sharedPrefsCacheProvider, busProvider);

		this.cityOverviewPresenterProvider = CityOverviewPresenter_Factory.create(cityOverviewPresenterInjector);

		// The only fragment besides onboarding that receives the cached BITConfigCache.
		this.ntkCityOverviewFragmentInjector = NTKCityOverviewFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, cityOverviewPresenterProvider,
				narrativeHelperProvider, bitConfigCacheProvider);

		this.transportPresenterInjector = TransportPresenter_MembersInjector.create(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider);

		this.transportPresenterProvider = TransportPresenter_Factory.create(transportPresenterInjector);

		// Adds the uncached transport presenter and narrative helper to the two base fragment
		// providers.
		this.ntkTransportFragmentInjector = NTKTransportFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, transportPresenterProvider,
				narrativeHelperProvider);

		// Cached provider from the ApplicationModule. Only RenvinorMapFragment's injector uses it.
		this.applicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));

		// Seven providers including the cached package manager and bus, so the map fragment shares
		// those with PoiActivity, CitiesPresenter and the presenters.
		this.renvinorMapFragmentInjector = RenvinorMapFragment_MembersInjector.create(contextProvider, analyticsHelperProvider, packageManagerProvider, busProvider,
				resourcesProvider, sharedPrefsCacheProvider, applicationProvider);

		// Both sliding list injectors take only context and analytics; an object injected through
		// either receives just those two members.
		this.slidingListBaseFragmentInjector = SlidingListBaseFragment_MembersInjector.create(contextProvider, analyticsHelperProvider);

		this.slidingPoiListFragmentInjector = SlidingPoiListFragment_MembersInjector.create(contextProvider, analyticsHelperProvider);
	}

	/**
	 * Each inject overload forwards to the matching injector. Java chooses the overload from the
	 * argument's declared type at compile time, so passing a MainActivity through a variable typed
	 * BaseActivity runs only this base injector and leaves MainActivity's own members unset.
	 */
	@Override
	public void inject(BaseActivity baseActivity) {
		baseActivityInjector.injectMembers(baseActivity);
	}

	@Override
	public void inject(CityListActivity cityListActivity) {
		// Fills the three base members and CityListActivity's own five; the base injector is not
		// called separately.
		cityListActivityInjector.injectMembers(cityListActivity);
	}

	@Override
	public void inject(CityVoteWebViewActivity cityVoteWebViewActivity) {
		cityVoteWebViewActivityInjector.injectMembers(cityVoteWebViewActivity);
	}

	@Override
	public void inject(FilterActivity filterActivity) {
		filterActivityInjector.injectMembers(filterActivity);
	}

	@Override
	public void inject(GoogleServicesActivity googleServicesActivity) {
		googleServicesActivityInjector.injectMembers(googleServicesActivity);
	}

	@Override
	public void inject(ImageActivity imageActivity) {
		imageActivityInjector.injectMembers(imageActivity);
	}

	@Override
	public void inject(LanguageSectionActivity languageSectionActivity) {
		languageSectionActivityInjector.injectMembers(languageSectionActivity);
	}

	/**
	 * Each injectMembers call reads every provider once: cached ones return their stored object,
	 * uncached ones such as mainPresenterProvider and resourcesProvider call their factory again.
	 */
	@Override
	public void inject(MainActivity mainActivity) {
		mainActivityInjector.injectMembers(mainActivity);
	}

	@Override
	public void inject(OnboardingActivity onboardingActivity) {
		onboardingActivityInjector.injectMembers(onboardingActivity);
	}

	/**
	 * Injecting two PoiActivity objects gives each its own PoiPresenter and FavoriteHelper from
	 * uncached factories, while Gson, the package manager and the database adapter are shared.
	 */
	@Override
	public void inject(PoiActivity poiActivity) {
		poiActivityInjector.injectMembers(poiActivity);
	}

	@Override
	public void inject(PoiMapActivity poiMapActivity) {
		poiMapActivityInjector.injectMembers(poiMapActivity);
	}

	@Override
	public void inject(SettingActivity settingActivity) {
		settingActivityInjector.injectMembers(settingActivity);
	}

	@Override
	public void inject(ShowSearchPhraseActivity showSearchPhraseActivity) {
		showSearchPhraseActivityInjector.injectMembers(showSearchPhraseActivity);
	}

	@Override
	public void inject(TransitMapActivity transitMapActivity) {
		transitMapActivityInjector.injectMembers(transitMapActivity);
	}

	@Override
	public void inject(RateappWebViewActivity rateappWebViewActivity) {
		rateappWebViewActivityInjector.injectMembers(rateappWebViewActivity);
	}

	@Override
	public void inject(ParseUADeepLinkActivity parseUADeepLinkActivity) {
		parseUADeepLinkActivityInjector.injectMembers(parseUADeepLinkActivity);
	}

	/**
	 * Fills only context and analytics; a fragment subtype passed through a BaseFragment-typed
	 * reference gets nothing more.
	 */
	@Override
	public void inject(BaseFragment baseFragment) {
		baseFragmentInjector.injectMembers(baseFragment);
	}

	@Override
	public void inject(OnboardingPageFragment onboardingPageFragment) {
		onboardingPageFragmentInjector.injectMembers(onboardingPageFragment);
	}

	@Override
	public void inject(CitiesFragment citiesFragment) {
		citiesFragmentInjector.injectMembers(citiesFragment);
	}

	@Override
	public void inject(SettingsFragment settingsFragment) {
		settingsFragmentInjector.injectMembers(settingsFragment);
	}

	@Override
	public void inject(CityNotifyDialogFragment cityNotifyDialogFragment) {
		cityNotifyDialogFragmentInjector.injectMembers(cityNotifyDialogFragment);
	}

	@Override
	public void inject(PhrasePlaybackDialogFragment phrasePlaybackDialogFragment) {
		phrasePlaybackDialogFragmentInjector.injectMembers(phrasePlaybackDialogFragment);
	}

	@Override
	public void inject(PurchaseWhenOnline purchaseWhenOnline) {
		// Uses Dagger's no-op injector, so calling this leaves the PurchaseWhenOnline object
		// exactly as it was.
		MembersInjectors.noOp().injectMembers(purchaseWhenOnline);
	}

	@Override
	public void inject(PurchasePhrasebookFragment purchasePhrasebookFragment) {
		purchasePhrasebookFragmentInjector.injectMembers(purchasePhrasebookFragment);
	}

	@Override
	public void inject(CitiesByContinentFragment citiesByContinentFragment) {
		citiesByContinentFragmentInjector.injectMembers(citiesByContinentFragment);
	}

	@Override
	public void inject(CitiesSearchFragment citiesSearchFragment) {
		citiesSearchFragmentInjector.injectMembers(citiesSearchFragment);
	}

	@Override
	public void inject(CityFragment cityFragment) {
		cityFragmentInjector.injectMembers(cityFragment);
	}

	@Override
	public void inject(DiscoverCollectionsFragment discoverCollectionsFragment) {
		discoverCollectionsFragmentInjector.injectMembers(discoverCollectionsFragment);
	}

	@Override
	public void inject(DiscoverFragment discoverFragment) {
		discoverFragmentInjector.injectMembers(discoverFragment);
	}

	@Override
	public void inject(FavoritesFragment favoritesFragment) {
		favoritesFragmentInjector.injectMembers(favoritesFragment);
	}

	@Override
	public void inject(ImageFragment imageFragment) {
		imageFragmentInjector.injectMembers(imageFragment);
	}

	@Override
	public void inject(LanguageFragment languageFragment) {
		languageFragmentInjector.injectMembers(languageFragment);
	}

	@Override
	public void inject(LanguageSectionFragment languageSectionFragment) {
		languageSectionFragmentInjector.injectMembers(languageSectionFragment);
	}

	@Override
	public void inject(MapPoiInfoFragment mapPoiInfoFragment) {
		mapPoiInfoFragmentInjector.injectMembers(mapPoiInfoFragment);
	}

	@Override
	public void inject(NeedToKnowFragment needToKnowFragment) {
		needToKnowFragmentInjector.injectMembers(needToKnowFragment);
	}

	@Override
	public void inject(NTKBudgetFragment nTKBudgetFragment) {
		// Receives the budget presenter, layout inflater and a narrative helper along with the two
		// base members.
		ntkBudgetFragmentInjector.injectMembers(nTKBudgetFragment);
	}

	@Override
	public void inject(NTKCityOverviewFragment nTKCityOverviewFragment) {
		ntkCityOverviewFragmentInjector.injectMembers(nTKCityOverviewFragment);
	}

	@Override
	public void inject(NTKTransportFragment nTKTransportFragment) {
		ntkTransportFragmentInjector.injectMembers(nTKTransportFragment);
	}

	@Override
	public void inject(RenvinorMapFragment renvinorMapFragment) {
		// This is the only injection path that pulls applicationProvider, so the Application
		// binding is first obtained here.
		renvinorMapFragmentInjector.injectMembers(renvinorMapFragment);
	}

	@Override
	public void inject(SlidingListBaseFragment slidingListBaseFragment) {
		slidingListBaseFragmentInjector.injectMembers(slidingListBaseFragment);
	}

	@Override
	public void inject(SlidingPoiListFragment slidingPoiListFragment) {
		// Same two members as SlidingListBaseFragment; choose the overload matching the object's
		// declared type.
		slidingPoiListFragmentInjector.injectMembers(slidingPoiListFragment);
	}

	/**
	 * Collects the two modules before construction. Each setter rejects null at once, and calling
	 * a setter again replaces the earlier module.
	 */
	public static final class Builder {
		private ApplicationModule applicationModule;
		private ActivityModule activityModule;

		private Builder() {
		}

		/**
		 * Validates that both modules are present before any wiring happens. Each call builds a
		 * separate component with its own cached providers, even when the same Builder and modules
		 * are reused.
		 */
		public ActivityInjectorComponent build() {
			// The application module is checked first, so when both are missing the exception
			// names ApplicationModule.
			if (applicationModule == null) {
				throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
			}
			// Reached only when the application module is set; the message carries
			// ActivityModule's canonical class name followed by " must be set".
			if (activityModule == null) {
				throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
			}
			// Passes this builder whole; the constructor reads both module fields straight from it
			// while wiring.
			return new DaggerActivityInjectorComponent(this);
		}

		public Builder setActivityModule(ActivityModule activityModule) {
			// Preconditions.checkNotNull throws a NullPointerException for null, so the null state
			// that build() checks for can only come from never calling this setter.
			this.activityModule = Preconditions.checkNotNull(activityModule);
			return this;
		}

		/**
		 * Returns this so calls chain, for example
		 * builder().setApplicationModule(app).setActivityModule(act).build().
		 */
		public Builder setApplicationModule(ApplicationModule applicationModule) {
			this.applicationModule = Preconditions.checkNotNull(applicationModule);
			return this;
		}
	}
}
