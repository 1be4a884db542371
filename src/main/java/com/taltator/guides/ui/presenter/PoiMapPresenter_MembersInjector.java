/*
 * Sets a POI map presenter's injected fields from four providers held since construction. The job
 * manager, navigator and analytics helper come first, then injectBaseDependencies, then the
 * MapPresenter. Because the map presenter is set after that call, nothing reached from
 * injectBaseDependencies can use it yet. The presenter's start() reads it, so start() has to wait
 * until injection is done.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoiMapPresenter_MembersInjector implements MembersInjector<PoiMapPresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<MapPresenter> mapPresenterProvider;

  public PoiMapPresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<MapPresenter> mapPresenterProvider) {
    // These checks are skipped unless assertions are enabled; without them a null provider
    // surfaces only when injectMembers calls get().
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert mapPresenterProvider != null;
    this.mapPresenterProvider = mapPresenterProvider;
  }

  public static MembersInjector<PoiMapPresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<MapPresenter> mapPresenterProvider) {
    return new PoiMapPresenter_MembersInjector(jobManagerProvider, navigatorProvider, analyticsHelperProvider,
        mapPresenterProvider);
  }

  @Override
  public void injectMembers(PoiMapPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.injectBaseDependencies();
    // Each injection asks the provider once, so whether separate POI map screens share one
    // MapPresenter depends on how MapPresenter is bound.
    instance.mapPresenter = mapPresenterProvider.get();
  }
}
