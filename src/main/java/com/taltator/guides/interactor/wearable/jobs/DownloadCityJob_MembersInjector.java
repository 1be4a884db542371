/*
 * Populates the seven injected fields of a DownloadCityJob from seven providers, one field per
 * provider, on each injectMembers call. supportedPhrasebookCache is not among them; the job fills
 * it from the observable set here. The job's constructor subscribes to phrasebookObservable right
 * after asking the component to inject it, so that field must already be set by then.
 */
package com.taltator.guides.interactor.wearable.jobs;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class DownloadCityJob_MembersInjector implements MembersInjector<DownloadCityJob> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<NavCityCache> navCityCacheProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<Bus> busProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  /**
   * Provides the observable itself, not its values; the job subscribes to whatever observable this
   * returns.
   */
  private final Provider<Observable<SupportedPhrasebookCache>> phrasebookObservableProvider;

  public DownloadCityJob_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<NavCityCache> navCityCacheProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<Bus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Observable<SupportedPhrasebookCache>> phrasebookObservableProvider) {  
    // Each assert runs only when Java assertions are enabled. Without them a null provider is
    // kept, and the failure shows up later as a NullPointerException in injectMembers.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert navCityCacheProvider != null;
    this.navCityCacheProvider = navCityCacheProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert phrasebookObservableProvider != null;
    this.phrasebookObservableProvider = phrasebookObservableProvider;
  }

  /**
   * A static factory taking the same parameters in the same order as the constructor, which it
   * passes through unchanged.
   */
  public static MembersInjector<DownloadCityJob> create(
      Provider<JobManager> jobManagerProvider,
      Provider<NavCityCache> navCityCacheProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<Bus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Observable<SupportedPhrasebookCache>> phrasebookObservableProvider) {  
      return new DownloadCityJob_MembersInjector(jobManagerProvider, navCityCacheProvider, sharedPrefsCacheProvider, cityDatabaseAdapterProvider, busProvider, analyticsHelperProvider, phrasebookObservableProvider);
  }

  @Override
  public void injectMembers(DownloadCityJob instance) {
    // A null job is rejected before any provider is called, so no provider does work for a job
    // that cannot receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
    instance.navCityCache = navCityCacheProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.bus = busProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.phrasebookObservable = phrasebookObservableProvider.get();
  }
}
