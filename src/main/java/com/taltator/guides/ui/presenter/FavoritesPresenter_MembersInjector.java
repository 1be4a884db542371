/*
 * Fills the injected fields of a FavoritesPresenter from seven providers. Building the injector
 * through create only stores the providers. injectMembers asks each provider once per presenter
 * and writes the result straight into the field. The base fields go first, then
 * injectBaseDependencies, then bus, mapPresenter and the two caches, so the base setup runs before
 * this injector sets any of those four. The presenter registers on bus in start and writes through
 * favoritesCache when the list changes, so injection must be complete before start.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesPresenter_MembersInjector implements MembersInjector<FavoritesPresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<MapPresenter> mapPresenterProvider;
  private final Provider<FavoritesCache> favoritesCacheProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;

  public FavoritesPresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<MapPresenter> mapPresenterProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider) {
    // Assertions are checked only when enabled, so these lines may not stop a null provider, which
    // then fails at its get() in injectMembers.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert mapPresenterProvider != null;
    this.mapPresenterProvider = mapPresenterProvider;
    assert favoritesCacheProvider != null;
    this.favoritesCacheProvider = favoritesCacheProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
  }

  public static MembersInjector<FavoritesPresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<MapPresenter> mapPresenterProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider) {
    return new FavoritesPresenter_MembersInjector(
        jobManagerProvider,
        navigatorProvider,
        analyticsHelperProvider,
        busProvider,
        mapPresenterProvider,
        favoritesCacheProvider,
        sharedPrefsCacheProvider);
  }

  @Override
  public void injectMembers(FavoritesPresenter instance) {
    // This check comes first, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    // This runs with jobManager, navigator and analyticsHelper already set and the other four
    // fields still unset by this injector, so new fields must keep to this order.
    instance.injectBaseDependencies();
    // mapPresenter is SlidingListMapPresenter's field
    instance.bus = busProvider.get();
    instance.mapPresenter = mapPresenterProvider.get();
    // This is the cache that saveFavorites writes the city's favourite ids to, in list order.
    instance.favoritesCache = favoritesCacheProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
  }
}
