/*
 * Builds the WatchPresenter by gathering five dependencies from their providers: a JobManager, a
 * NavCityCache, a SharedPrefsCache, a CityDatabaseAdapter and an AnalyticsHelper. These are passed
 * to the module's provideWatchServicePresenter. A null presenter is rejected with
 * NullPointerException. The static create method and the constructor produce the same factory.
 */
package com.taltator.guides.di.modules;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.ui.presenter.WatchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWatchServicePresenterFactory implements Factory<WatchPresenter> {
  private final ApplicationModule module;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<NavCityCache> navCityCacheProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  
  /**
   * Each parameter is a Provider of a different type, so passing them in the wrong order fails to
   * compile. That protection lasts only while every dependency type stays distinct.
   */
  public ApplicationModule_ProvideWatchServicePresenterFactory(ApplicationModule module, Provider<JobManager> jobManagerProvider, Provider<NavCityCache> navCityCacheProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider, Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {  
    assert module != null;
    this.module = module;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert navCityCacheProvider != null;
    this.navCityCacheProvider = navCityCacheProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * All five providers are asked on every call, in the listed order, before the module runs. Any
   * one that throws aborts the call, and no presenter is built. Nothing is cached, so sharing one
   * presenter depends on the module or on scoping around this factory.
   */
  @Override
  public WatchPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideWatchServicePresenter(jobManagerProvider.get(), navCityCacheProvider.get(), sharedPrefsCacheProvider.get(), cityDatabaseAdapterProvider.get(), analyticsHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WatchPresenter> create(ApplicationModule module, Provider<JobManager> jobManagerProvider, Provider<NavCityCache> navCityCacheProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider, Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {  
    return new ApplicationModule_ProvideWatchServicePresenterFactory(module, jobManagerProvider, navCityCacheProvider, sharedPrefsCacheProvider, cityDatabaseAdapterProvider, analyticsHelperProvider);
  }
}
