/*
 * Fills the two injected fields of GetNeighborhoodsJob, the database adapter and the bus, from one
 * provider each. injectMembers requests a value from each provider and writes it into the job's
 * package-private fields.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetNeighborhoodsJob_MembersInjector implements MembersInjector<GetNeighborhoodsJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<Bus> busProvider;

  public GetNeighborhoodsJob_MembersInjector(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<Bus> busProvider) {
    // The asserts only run when assertions are enabled; otherwise a null provider fails when get
    // is first called.
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * Does the same as the constructor.
   */
  public static MembersInjector<GetNeighborhoodsJob> create(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<Bus> busProvider) {
    return new GetNeighborhoodsJob_MembersInjector(cityDatabaseAdapterProvider, busProvider);
  }

  @Override
  public void injectMembers(GetNeighborhoodsJob instance) {
    // A null target throws before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.bus = busProvider.get();
  }
}
