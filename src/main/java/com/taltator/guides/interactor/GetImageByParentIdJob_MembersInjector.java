/*
 * Dagger members injector that writes the cityDatabaseAdapter and bus fields of a
 * GetImageByParentIdJob from two providers. The constructor and the static create just store the
 * providers, and injectMembers delegates to injectFields.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetImageByParentIdJob_MembersInjector implements MembersInjector<GetImageByParentIdJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;

  private final Provider<Bus> busProvider;

  @Override
  public void injectMembers(GetImageByParentIdJob instance) {
    injectFields(instance);
  }

  public GetImageByParentIdJob_MembersInjector(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<Bus> busProvider) {
    // Each assert guards its provider only when assertions are enabled at run time; the assignment
    // below it always happens.
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<GetImageByParentIdJob> create(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<Bus> busProvider) {
    return new GetImageByParentIdJob_MembersInjector(cityDatabaseAdapterProvider, busProvider);
  }

  /**
   * A null target throws NullPointerException before any provider is called. Otherwise each call
   * pulls one value from each provider and writes it into the job's fields, in declaration order.
   */
  public void injectFields(GetImageByParentIdJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.bus = busProvider.get();
  }
}
