/*
 * Fills the injected fields of a CityPresenter from six providers, taking one get() per field on
 * each injection. The create method and the constructor only store the providers. All the work
 * happens in injectMembers, which the factory calls on each new presenter. The
 * injectBaseDependencies call sits between the base-class fields and the subclass fields. It
 * therefore sees jobManager, navigator and analyticsHelper set, while sharedPrefsCache, bus and
 * urbanAirshipHelper are still unset.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.UrbanAirshipHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the BasePresenter fields, lets the presenter set itself up on them (injectBaseDependencies), then sets its own fields.
 */
public final class CityPresenter_MembersInjector implements MembersInjector<CityPresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;
  private final Provider<Bus> busProvider;
  private final Provider<UrbanAirshipHelper> urbanAirshipHelperProvider;

  public CityPresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<Bus> busProvider,
      Provider<UrbanAirshipHelper> urbanAirshipHelperProvider) {
    // Java assert runs only when assertions are enabled. Otherwise a null provider is stored here
    // and fails at its first get() in injectMembers.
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
    assert urbanAirshipHelperProvider != null;
    this.urbanAirshipHelperProvider = urbanAirshipHelperProvider;
  }

  public static MembersInjector<CityPresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<Bus> busProvider,
      Provider<UrbanAirshipHelper> urbanAirshipHelperProvider) {
    return new CityPresenter_MembersInjector(jobManagerProvider, navigatorProvider, analyticsHelperProvider, sharedPrefsCacheProvider, busProvider, urbanAirshipHelperProvider);
  }

  @Override
  public void injectMembers(CityPresenter instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    // The three base fields above are set by now, and the subclass fields below are not yet set,
    // so moving this call changes which fields it can see.
    instance.injectBaseDependencies();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    instance.bus = busProvider.get();
    instance.urbanAirshipHelper = urbanAirshipHelperProvider.get();
  }
}
