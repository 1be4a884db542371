package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns a GetFilterPoiCountJob's database adapter and bus from two providers, fetched fresh on
 * every injectMembers call.
 */
public final class GetFilterPoiCountJob_MembersInjector implements MembersInjector<GetFilterPoiCountJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<Bus> busProvider;

  /**
   * The providers must be non-null, but the asserts check this only with assertions enabled. A
   * null otherwise surfaces as a NullPointerException at injection.
   */
  public GetFilterPoiCountJob_MembersInjector(Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider, Provider<Bus> busProvider) {  
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<GetFilterPoiCountJob> create(Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider, Provider<Bus> busProvider) {  
      return new GetFilterPoiCountJob_MembersInjector(cityDatabaseAdapterProvider, busProvider);
  }

  /**
   * Rejects a null job before any provider is touched, then sets the adapter and then the bus.
   */
  @Override
  public void injectMembers(GetFilterPoiCountJob instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.bus = busProvider.get();
  }
}
