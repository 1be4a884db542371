/*
 * Fills a LanguagePresenter's injected fields from five providers. The job manager, navigator and
 * analytics helper come first, then injectBaseDependencies runs, and only after it are the bus and
 * the shared preferences cache set. LanguagePresenter.start() registers on the bus and reads the
 * cache, so injection must finish before start.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguagePresenter_MembersInjector implements MembersInjector<LanguagePresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;

  public LanguagePresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider) {
    // Active only when Java assertions are enabled; without them a null provider is stored
    // unchecked.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
  }

  /**
   * Same as the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<LanguagePresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider) {
    return new LanguagePresenter_MembersInjector(
        jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider, sharedPrefsCacheProvider);
  }

  @Override
  public void injectMembers(LanguagePresenter instance) {
    // A null instance throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection.
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.injectBaseDependencies();
    // Assigned after injectBaseDependencies, so that call runs before this injection has set the
    // bus and the cache.
    instance.bus = busProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
  }
}
