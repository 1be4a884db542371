/*
 * Sets a GetTypesJob's cityDatabase and bus fields from providers stored at construction. create
 * is a static shortcut for the constructor. Every injectMembers call asks each provider for a
 * value again.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetTypesJob_MembersInjector implements MembersInjector<GetTypesJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseProvider;

  private final Provider<Bus> busProvider;

  public GetTypesJob_MembersInjector(Provider<CityDatabaseAdapter> cityDatabaseProvider, Provider<Bus> busProvider) {  
    // These asserts run only with assertions enabled.
    assert cityDatabaseProvider != null;
    this.cityDatabaseProvider = cityDatabaseProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(GetTypesJob instance) {  
    // Rejects a null job before calling either provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDatabase = cityDatabaseProvider.get();
    instance.bus = busProvider.get();
  }

  public static MembersInjector<GetTypesJob> create(Provider<CityDatabaseAdapter> cityDatabaseProvider, Provider<Bus> busProvider) {  
    return new GetTypesJob_MembersInjector(cityDatabaseProvider, busProvider);
  }
}
