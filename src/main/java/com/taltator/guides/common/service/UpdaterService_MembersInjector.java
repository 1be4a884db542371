/*
 * Fills the injected fields of UpdaterService from one Provider per field. The constructor stores
 * the providers. injectMembers asks each provider for a value and assigns it straight to the
 * package-visible field, so this class must stay in the service's package.
 */
package com.taltator.guides.common.service;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.DbDownloader;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.NavDatabaseHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdaterService_MembersInjector implements MembersInjector<UpdaterService> {
  private final Provider<DbDownloader> dbDownloaderProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;
  private final Provider<NavDatabaseHelper> navDatabaseHelperProvider;
  private final Provider<NavCityCache> navCityCacheProvider;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Bus> busProvider;

  public UpdaterService_MembersInjector(
      Provider<DbDownloader> dbDownloaderProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<NavDatabaseHelper> navDatabaseHelperProvider,
      Provider<NavCityCache> navCityCacheProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<Bus> busProvider) {  
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored, and the failure only shows up at injection time.
    assert dbDownloaderProvider != null;
    this.dbDownloaderProvider = dbDownloaderProvider;  
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;  
    assert navDatabaseHelperProvider != null;
    this.navDatabaseHelperProvider = navDatabaseHelperProvider;  
    assert navCityCacheProvider != null;
    this.navCityCacheProvider = navCityCacheProvider;  
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * A static factory that passes the six providers to the constructor in the same order.
   */
  public static MembersInjector<UpdaterService> create(
      Provider<DbDownloader> dbDownloaderProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<NavDatabaseHelper> navDatabaseHelperProvider,
      Provider<NavCityCache> navCityCacheProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<Bus> busProvider) {  
    return new UpdaterService_MembersInjector(
        dbDownloaderProvider,
        sharedPrefsCacheProvider,
        navDatabaseHelperProvider,
        navCityCacheProvider,
        jobManagerProvider,
        busProvider);
  }

  @Override
  public void injectMembers(UpdaterService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection, so the provider's own scoping decides whether
    // instances are shared. The assignment order does not matter, because none of the fields
    // depends on another.
    instance.downloader = dbDownloaderProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    instance.navDatabaseHelper = navDatabaseHelperProvider.get();
    instance.navCityCache = navCityCacheProvider.get();
    instance.jobManager = jobManagerProvider.get();
    instance.bus = busProvider.get();
  }
}
