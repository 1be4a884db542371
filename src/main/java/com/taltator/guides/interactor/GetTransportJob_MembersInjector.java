/*
 * Sets a GetTransportJob's cityDatabase and bus fields from two providers kept at construction.
 * create is a static shortcut for the constructor. Each injectMembers call fetches a value from
 * each provider, so the providers' scope decides whether jobs share instances.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetTransportJob_MembersInjector implements MembersInjector<GetTransportJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseProvider;

  private final Provider<Bus> busProvider;

  public GetTransportJob_MembersInjector(Provider<CityDatabaseAdapter> cityDatabaseProvider, Provider<Bus> busProvider) {  
    // These asserts take effect only with assertions enabled.
    assert cityDatabaseProvider != null;
    this.cityDatabaseProvider = cityDatabaseProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(GetTransportJob instance) {  
    // Fails on a null job before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDatabase = cityDatabaseProvider.get();
    instance.bus = busProvider.get();
  }

  public static MembersInjector<GetTransportJob> create(Provider<CityDatabaseAdapter> cityDatabaseProvider, Provider<Bus> busProvider) {  
    return new GetTransportJob_MembersInjector(cityDatabaseProvider, busProvider);
  }
}
