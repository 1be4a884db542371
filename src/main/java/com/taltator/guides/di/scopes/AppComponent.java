/*
 * Declares the app-wide object graph: a @Singleton component over ApplicationModule whose inject
 * methods fill the injected fields of jobs, services, a view, the navigator and the application
 * object. Callers build one instance, keep it, and pass each object to inject after constructing
 * it; until then that object's injected fields are unset. DaggerAppComponent implements every
 * method here. Bindings the module scopes to the component are created once per component instance
 * and handed to every object this component injects, which is how separate jobs end up with the
 * same caches.
 */
package com.taltator.guides.di.scopes;

import com.taltator.guides.di.modules.ApplicationModule;
import com.taltator.guides.interactor.BlurBitmapJob;
import com.taltator.guides.interactor.ChangeFavoriteStateJob;
import com.taltator.guides.interactor.DbDownloadJob;
import com.taltator.guides.interactor.GetBudgetJob;
import com.taltator.guides.interactor.GetCityByIdJob;
import com.taltator.guides.interactor.GetCollectionsJob;
import com.taltator.guides.interactor.GetCurrenciesJob;
import com.taltator.guides.interactor.GetFavPoisDataFromParseJob;
import com.taltator.guides.interactor.GetFavoritesJob;
import com.taltator.guides.interactor.GetFilterPoiCountJob;
import com.taltator.guides.interactor.GetFilteredPoisJob;
import com.taltator.guides.interactor.GetImageByParentIdJob;
import com.taltator.guides.interactor.GetLanguageJob;
import com.taltator.guides.interactor.GetMoneyJob;
import com.taltator.guides.interactor.GetNarrativeJob;
import com.taltator.guides.interactor.GetNavCitiesByContinentJob;
import com.taltator.guides.interactor.GetNavCitiesByNameJob;
import com.taltator.guides.interactor.GetNavCitiesJob;
import com.taltator.guides.interactor.GetNavContinentsJob;
import com.taltator.guides.interactor.GetNearByFilteredPoisJob;
import com.taltator.guides.interactor.GetNearByPoisJob;
import com.taltator.guides.interactor.GetNeighborhoodTopPoisJob;
import com.taltator.guides.interactor.GetNeighborhoodsJob;
import com.taltator.guides.interactor.GetPoisByCollectionJob;
import com.taltator.guides.interactor.GetPoisByTopJob;
import com.taltator.guides.interactor.GetPoisFromIdsJob;
import com.taltator.guides.interactor.GetSettingJob;
import com.taltator.guides.interactor.GetSubtypesByPoiFilterJob;
import com.taltator.guides.interactor.GetSupportedPhrasebookJob;
import com.taltator.guides.interactor.GetTransitMapJob;
import com.taltator.guides.interactor.GetTransportJob;
import com.taltator.guides.interactor.GetTravelQuotesJob;
import com.taltator.guides.interactor.GetTypesJob;
import com.taltator.guides.interactor.LanguageDownloadJob;
import com.taltator.guides.interactor.MapsDownloadJob;
import com.taltator.guides.interactor.MergeFavoritesInCloudJob;
import com.taltator.guides.interactor.MigrateLocalFavoritesToCloudJob;
import com.taltator.guides.interactor.OpenPoiActivityJob;
import com.taltator.guides.interactor.PreCacheJob;
import com.taltator.guides.interactor.RefreshLunaTokenJob;
import com.taltator.guides.interactor.SearchByNameJob;
import com.taltator.guides.interactor.SyncFavoritesJob;
import com.taltator.guides.interactor.WriteSettingJob;
import com.taltator.guides.interactor.wearable.jobs.DownloadCityJob;
import com.taltator.guides.common.service.UpdaterService;
import com.taltator.guides.service.WatchProviderService;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.guides.ui.view.PoiItemView;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.interactor.DeleteTransitMapJob;
import com.taltator.guides.interactor.RegisterPoiBranchObjectJob;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-level graph: one per app (GuidesApplication builds it), so the jobs, services and views it
 * injects share the app's Bus, JobManager and caches.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface AppComponent {

	/**
	 * The jobs are injected through the app component itself.
	 */
	AppComponent getJobComponent();

	/**
	 * Each overload takes an object that already exists and sets its injected members from this
	 * component's providers. The overload is picked by the argument's static type, so a subclass
	 * passed here only gets the members that this declared type needs.
	 */
	void inject(BlurBitmapJob blurBitmapJob);
	void inject(ChangeFavoriteStateJob changeFavoriteStateJob);
	void inject(DbDownloadJob dbDownloadJob);
	void inject(GetBudgetJob getBudgetJob);
	void inject(GetCityByIdJob getCityByIdJob);
	void inject(GetCollectionsJob getCollectionsJob);
	void inject(GetCurrenciesJob getCurrenciesJob);
	void inject(GetFavPoisDataFromParseJob getFavPoisDataFromParseJob);
	/**
	 * This job and the sync, merge, migrate and change-state favorites jobs all receive the same
	 * favorites cache instance from DaggerAppComponent.
	 */
	void inject(GetFavoritesJob getFavoritesJob);
	void inject(GetFilterPoiCountJob getFilterPoiCountJob);
	void inject(GetFilteredPoisJob getFilteredPoisJob);
	void inject(GetImageByParentIdJob getImageByParentIdJob);
	void inject(GetLanguageJob getLanguageJob);
	void inject(GetMoneyJob getMoneyJob);
	void inject(GetNarrativeJob getNarrativeJob);
	/**
	 * The three nav city jobs receive the same nav city cache, prefs cache and Bus.
	 */
	void inject(GetNavCitiesByContinentJob getNavCitiesByContinentJob);
	void inject(GetNavCitiesByNameJob getNavCitiesByNameJob);
	void inject(GetNavCitiesJob getNavCitiesJob);
	void inject(GetNavContinentsJob getNavContinentsJob);
	void inject(GetNearByFilteredPoisJob getNearByFilteredPoisJob);
	void inject(GetNearByPoisJob getNearByPoisJob);
	void inject(GetNeighborhoodTopPoisJob getNeighborhoodTopPoisJob);
	void inject(GetNeighborhoodsJob getNeighborhoodsJob);
	void inject(GetPoisByCollectionJob getPoisByCollectionJob);
	void inject(GetPoisByTopJob getPoisByTopJob);
	void inject(GetPoisFromIdsJob getPoisFromIdsJob);
	void inject(GetSettingJob getSettingJob);
	void inject(GetSubtypesByPoiFilterJob getSubtypesByPoiFilterJob);
	void inject(GetSupportedPhrasebookJob getSupportedPhrasebookJob);
	void inject(GetTransitMapJob getTransitMapJob);
	void inject(GetTransportJob getTransportJob);
	void inject(GetTravelQuotesJob getTravelQuotesJob);
	void inject(GetTypesJob getTypesJob);
	void inject(LanguageDownloadJob languageDownloadJob);
	void inject(MapsDownloadJob mapsDownloadJob);
	void inject(MergeFavoritesInCloudJob mergeFavoritesInCloudJob);
	void inject(MigrateLocalFavoritesToCloudJob migrateLocalFavoritesToCloudJob);
	void inject(OpenPoiActivityJob openPoiActivityJob);
	/**
	 * PreCacheJob receives the exchange rate, travel quotes and BIT config caches and is the only
	 * job here that gets no Bus or other per-job input.
	 */
	void inject(PreCacheJob preCacheJob);
	void inject(RefreshLunaTokenJob refreshLunaTokenJob);
	void inject(SearchByNameJob searchByNameJob);
	void inject(SyncFavoritesJob syncFavoritesJob);
	void inject(WriteSettingJob writeSettingJob);
	/**
	 * DownloadCityJob takes the most inputs of any job: the JobManager, nav city cache, prefs
	 * cache, city database adapter, Bus, analytics helper and the phrasebook cache observable.
	 */
	void inject(DownloadCityJob downloadCityJob);
	/**
	 * Services are injected the same way as jobs; UpdaterService gets the db downloader, prefs
	 * cache, nav database helper, nav city cache, JobManager and Bus.
	 */
	void inject(UpdaterService updaterService);
	void inject(WatchProviderService watchProviderService);
	/**
	 * Navigator receives only the LunaAPIManager.
	 */
	void inject(Navigator navigator);
	/**
	 * PoiItemView receives the location helper, prefs cache and city database adapter once it
	 * calls or is passed to this method.
	 */
	void inject(PoiItemView poiItemView);
	/**
	 * GuidesApplication receives the JobManager, parse helper, SharedPreferences, exchange rate
	 * cache, travel quotes cache and analytics helper.
	 */
	void inject(GuidesApplication guidesApplication);
	/**
	 * DeleteTransitMapJob and its neighbour below are accepted here, but DaggerAppComponent backs
	 * both with no-op injectors, so calling inject on them leaves them unchanged.
	 */
	void inject(DeleteTransitMapJob deleteTransitMapJob);
	void inject(RegisterPoiBranchObjectJob registerPoiBranchObjectJob);
}
