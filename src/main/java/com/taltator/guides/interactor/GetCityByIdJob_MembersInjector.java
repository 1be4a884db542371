package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets a GetCityByIdJob's database adapter and bus from two providers, fetched anew on every
 * injectMembers call.
 */
public final class GetCityByIdJob_MembersInjector implements MembersInjector<GetCityByIdJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<Bus> busProvider;

  /**
   * Stores the providers as given. The asserts reject nulls only when assertions are enabled, so a
   * null otherwise surfaces as a NullPointerException at injection.
   */
  public GetCityByIdJob_MembersInjector(Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider, Provider<Bus> busProvider) {  
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<GetCityByIdJob> create(Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider, Provider<Bus> busProvider) {  
      return new GetCityByIdJob_MembersInjector(cityDatabaseAdapterProvider, busProvider);
  }

  /**
   * A null job throws before either provider is used. Each field then gets the provider's current
   * value.
   */
  @Override
  public void injectMembers(GetCityByIdJob instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.bus = busProvider.get();
  }
}
