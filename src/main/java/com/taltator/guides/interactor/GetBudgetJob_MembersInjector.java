package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns a GetBudgetJob's database adapter and bus from two providers, fetched once per
 * injectMembers call.
 */
public final class GetBudgetJob_MembersInjector implements MembersInjector<GetBudgetJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<Bus> busProvider;

  /**
   * Both providers are required, but the asserts check this only with assertions enabled. A null
   * otherwise fails at first injection.
   */
  public GetBudgetJob_MembersInjector(Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider, Provider<Bus> busProvider) {  
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<GetBudgetJob> create(Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider, Provider<Bus> busProvider) {  
      return new GetBudgetJob_MembersInjector(cityDatabaseAdapterProvider, busProvider);
  }

  /**
   * Rejects a null job before touching either provider. The fields are package-private, which lets
   * this class set them directly.
   */
  @Override
  public void injectMembers(GetBudgetJob instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.bus = busProvider.get();
  }
}
