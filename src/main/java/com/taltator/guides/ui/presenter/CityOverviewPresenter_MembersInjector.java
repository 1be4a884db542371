/*
 * Fills a CityOverviewPresenter's injected fields from five providers: the three base fields, then
 * the injectBaseDependencies hook, then sharedPrefsCache and bus. start() uses those two to check
 * for the first view and to register for NarrativeEvent answers. The factory runs this injector on
 * every presenter it makes.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds each provider from construction on and asks each for one value per injectMembers call.
 */
public final class CityOverviewPresenter_MembersInjector implements MembersInjector<CityOverviewPresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;
  private final Provider<Bus> busProvider;

  public CityOverviewPresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<Bus> busProvider) {
    // Java asserts run only when assertions are enabled; without them a null provider is stored
    // and only fails once injectMembers calls get().
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * Static wrapper over the constructor with the same argument order.
   */
  public static MembersInjector<CityOverviewPresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<Bus> busProvider) {
    return new CityOverviewPresenter_MembersInjector(jobManagerProvider, navigatorProvider, analyticsHelperProvider, sharedPrefsCacheProvider, busProvider);
  }

  @Override
  public void injectMembers(CityOverviewPresenter instance) {
    // Rejects null before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    // sharedPrefsCache and bus are still null while this hook runs.
    instance.injectBaseDependencies();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    instance.bus = busProvider.get();
  }
}
