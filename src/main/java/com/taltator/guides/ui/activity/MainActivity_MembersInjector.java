/*
 * Fills each of MainActivity's eleven injected fields from its own Provider. create or the
 * constructor stores the providers once, and each later injectMembers call asks every provider for
 * a value and assigns it directly to the matching field. The injector keeps no other state, so one
 * instance can serve any number of activities. Whether repeated calls hand out the same objects is
 * up to each provider.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.LocationHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;
import com.taltator.guides.ui.presenter.DiscoverPresenter;
import com.taltator.guides.ui.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Context> contextProvider;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<LocationHelper> locationHelperProvider;
  private final Provider<MainPresenter> presenterProvider;
  private final Provider<DiscoverPresenter> discoverPresenterProvider;
  private final Provider<LayoutInflater> layoutInflaterProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;
  private final Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider;

  /**
   * Keeps each provider for later get() calls; nothing is fetched here, so building the injector
   * never creates any dependency.
   */
  public MainActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<DiscoverPresenter> discoverPresenterProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Resources> resourcesProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails only later, in injectMembers, with a NullPointerException from get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert locationHelperProvider != null;
    this.locationHelperProvider = locationHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert discoverPresenterProvider != null;
    this.discoverPresenterProvider = discoverPresenterProvider;
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert supportedPhrasebookCacheProvider != null;
    this.supportedPhrasebookCacheProvider = supportedPhrasebookCacheProvider;
  }

  /**
   * Static factory that only forwards to the constructor, taking the providers in the same order
   * as the fields.
   */
  public static MembersInjector<MainActivity> create(Provider<Context> contextProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<DiscoverPresenter> discoverPresenterProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Resources> resourcesProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider) {
    return new MainActivity_MembersInjector(contextProvider, appContainerProvider, analyticsHelperProvider, busProvider,
        locationHelperProvider, presenterProvider, discoverPresenterProvider, layoutInflaterProvider, resourcesProvider,
        sharedPrefsCacheProvider, supportedPhrasebookCacheProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected up front with an explicit message, rather than failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call, in field order, so an exception from one get() leaves
    // the fields after it unset.
    instance.context = contextProvider.get();
    instance.appContainer = appContainerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.bus = busProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.presenter = presenterProvider.get();
    instance.discoverPresenter = discoverPresenterProvider.get();
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.resources = resourcesProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    instance.supportedPhrasebookCache = supportedPhrasebookCacheProvider.get();
  }
}
