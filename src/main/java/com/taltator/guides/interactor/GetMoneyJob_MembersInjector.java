package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the cityDatabaseAdapter and bus fields of a GetMoneyJob from
 * two providers. The constructor and the static create only keep the providers, and injectMembers
 * forwards to injectFields, which does the assignment.
 */
public final class GetMoneyJob_MembersInjector implements MembersInjector<GetMoneyJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;

  private final Provider<Bus> busProvider;

  @Override
  public void injectMembers(GetMoneyJob instance) {
    injectFields(instance);
  }

  public GetMoneyJob_MembersInjector(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<Bus> busProvider) {
    // The asserts run only when assertions are enabled. Without them, a null provider is kept and
    // surfaces as an exception at get() time.
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<GetMoneyJob> create(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<Bus> busProvider) {
    return new GetMoneyJob_MembersInjector(cityDatabaseAdapterProvider, busProvider);
  }

  /**
   * Throws NullPointerException for a null job before touching any provider. Otherwise it takes
   * one value from each provider per call.
   */
  public void injectFields(GetMoneyJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.bus = busProvider.get();
  }
}
