/*
 * Fills a CitiesPresenter's injected fields from eight providers held since construction.
 * injectMembers takes one value from each provider per call, in a fixed order. Between the two
 * groups of fields it runs the presenter's injectBaseDependencies hook, and the factory calls it
 * on every new presenter.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.renvinor.packagemanager.PackageManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.UrbanAirshipHelper;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the BasePresenter fields, lets the presenter set itself up on them (injectBaseDependencies), then sets its own fields.
 */
public final class CitiesPresenter_MembersInjector implements MembersInjector<CitiesPresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<PackageManager> packageManagerProvider;
  private final Provider<UrbanAirshipHelper> urbanAirshipHelperProvider;

  public CitiesPresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<UrbanAirshipHelper> urbanAirshipHelperProvider) {
    // Java asserts run only when assertions are enabled; without them a null provider is stored
    // and fails with a NullPointerException only when injectMembers calls get() on it.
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
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert packageManagerProvider != null;
    this.packageManagerProvider = packageManagerProvider;
    assert urbanAirshipHelperProvider != null;
    this.urbanAirshipHelperProvider = urbanAirshipHelperProvider;
  }

  /**
   * Static entry point that only wraps the constructor, with the same argument order.
   */
  public static MembersInjector<CitiesPresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<UrbanAirshipHelper> urbanAirshipHelperProvider) {
    return new CitiesPresenter_MembersInjector(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider, sharedPrefsCacheProvider, cityDatabaseAdapterProvider, packageManagerProvider, urbanAirshipHelperProvider);
  }

  /**
   * Called by CitiesPresenter_Factory.get() on each new presenter; calling it on an existing
   * instance replaces its fields with fresh provider values.
   */
  @Override
  public void injectMembers(CitiesPresenter instance) {
    // A null instance fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These three base fields must be set first: the hook below can rely on them, but the
    // presenter's own fields are still unset while it runs.
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.injectBaseDependencies();
    // Each get() is called once per injection, so whatever each provider returns at this moment is
    // what this presenter keeps.
    instance.bus = busProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.packageManager = packageManagerProvider.get();
    instance.urbanAirshipHelper = urbanAirshipHelperProvider.get();
  }
}
