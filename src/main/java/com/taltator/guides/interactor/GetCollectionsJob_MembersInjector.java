package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a GetCollectionsJob's database adapter and bus fields from two providers on each
 * injectMembers call.
 */
public final class GetCollectionsJob_MembersInjector implements MembersInjector<GetCollectionsJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<Bus> busProvider;

  /**
   * Both providers must be non-null. The asserts enforce this only when assertions are enabled;
   * otherwise the failure comes at first injection.
   */
  public GetCollectionsJob_MembersInjector(Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider, Provider<Bus> busProvider) {  
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<GetCollectionsJob> create(Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider, Provider<Bus> busProvider) {  
      return new GetCollectionsJob_MembersInjector(cityDatabaseAdapterProvider, busProvider);
  }

  /**
   * Throws NullPointerException for a null job before calling either provider. Then it assigns the
   * adapter and then the bus.
   */
  @Override
  public void injectMembers(GetCollectionsJob instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.bus = busProvider.get();
  }
}
