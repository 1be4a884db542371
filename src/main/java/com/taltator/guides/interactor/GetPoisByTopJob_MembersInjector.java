/*
 * Fills the two injected fields of GetPoisByTopJob, the database adapter and the bus.
 * injectMembers takes a value from each stored provider and writes it into the job's
 * package-private fields.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetPoisByTopJob_MembersInjector implements MembersInjector<GetPoisByTopJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<Bus> busProvider;

  public GetPoisByTopJob_MembersInjector(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<Bus> busProvider) {
    // These asserts only apply when assertions are enabled; otherwise a null provider fails on its
    // first get.
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * Does the same as the constructor.
   */
  public static MembersInjector<GetPoisByTopJob> create(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<Bus> busProvider) {
    return new GetPoisByTopJob_MembersInjector(cityDatabaseAdapterProvider, busProvider);
  }

  @Override
  public void injectMembers(GetPoisByTopJob instance) {
    // A null job throws before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.bus = busProvider.get();
  }
}
