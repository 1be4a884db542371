/*
 * Sets a DbDownloadJob's dbDownloader, bus and cityDatabaseAdapter from three providers, in that
 * order, on every injectMembers call.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.DbDownloader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DbDownloadJob_MembersInjector implements MembersInjector<DbDownloadJob> {
  private final Provider<DbDownloader> dbDownloaderProvider;
  private final Provider<Bus> busProvider;
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;

  /**
   * Stores each provider as given. The asserts reject nulls only when assertions are enabled;
   * otherwise a null provider surfaces as a NullPointerException on the first injection.
   */
  public DbDownloadJob_MembersInjector(Provider<DbDownloader> dbDownloaderProvider, Provider<Bus> busProvider, Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider) {  
    assert dbDownloaderProvider != null;
    this.dbDownloaderProvider = dbDownloaderProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
  }

  /**
   * Static factory taking the same argument order as the constructor: downloader, bus, then
   * database adapter.
   */
  public static MembersInjector<DbDownloadJob> create(Provider<DbDownloader> dbDownloaderProvider, Provider<Bus> busProvider, Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider) {  
      return new DbDownloadJob_MembersInjector(dbDownloaderProvider, busProvider, cityDatabaseAdapterProvider);
  }

  /**
   * A null job throws NullPointerException before any provider's get runs. Otherwise each provider
   * is asked for a value once per call.
   */
  @Override
  public void injectMembers(DbDownloadJob instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbDownloader = dbDownloaderProvider.get();
    instance.bus = busProvider.get();
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
  }
}
