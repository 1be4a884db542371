/*
 * Sets the injected fields of a DiscoverPresenter in a fixed order: the three base fields, then
 * the base setup through injectBaseDependencies, then bus, mapPresenter and locationHelper. Each
 * field gets one get() from its provider per injection. The providers are fixed when the injector
 * is built through create or the constructor. The presenter's start method and its search and
 * filter paths use bus, mapPresenter and locationHelper, so injection has to finish before start
 * is called.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.LocationHelper;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverPresenter_MembersInjector implements MembersInjector<DiscoverPresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<MapPresenter> mapPresenterProvider;
  private final Provider<LocationHelper> locationHelperProvider;

  public DiscoverPresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<MapPresenter> mapPresenterProvider,
      Provider<LocationHelper> locationHelperProvider) {
    // With assertions off these checks do nothing, and a null provider only shows up as a
    // NullPointerException in injectMembers.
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
    assert locationHelperProvider != null;
    this.locationHelperProvider = locationHelperProvider;
  }

  public static MembersInjector<DiscoverPresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<MapPresenter> mapPresenterProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new DiscoverPresenter_MembersInjector(
        jobManagerProvider,
        navigatorProvider,
        analyticsHelperProvider,
        busProvider,
        mapPresenterProvider,
        locationHelperProvider);
  }

  @Override
  public void injectMembers(DiscoverPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    // At this point this injector has not yet set bus, mapPresenter or locationHelper, so the base
    // setup cannot rely on them.
    instance.injectBaseDependencies();
    instance.bus = busProvider.get();
    // This is the map presenter that the Discover tab passes its POI filter and markers to.
    instance.mapPresenter = mapPresenterProvider.get();
    instance.locationHelper = locationHelperProvider.get();
  }
}
