/*
 * Sets the city database adapter and the bus on a SearchByNameJob after construction; the job's
 * cityId and query come from its constructor and are left alone. Each injectMembers call fetches
 * fresh values from the providers, so whether instances are shared depends on how the providers
 * are bound.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchByNameJob_MembersInjector implements MembersInjector<SearchByNameJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<Bus> busProvider;

  public SearchByNameJob_MembersInjector(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<Bus> busProvider) {  
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SearchByNameJob> create(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<Bus> busProvider) {  
      return new SearchByNameJob_MembersInjector(cityDatabaseAdapterProvider, busProvider);
  }

  @Override
  public void injectMembers(SearchByNameJob instance) {
    // A null job is rejected with an explicit message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.bus = busProvider.get();
  }
}
