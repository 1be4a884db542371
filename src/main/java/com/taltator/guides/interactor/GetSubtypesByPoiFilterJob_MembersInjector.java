/*
 * Fills the two injectable fields of a GetSubtypesByPoiFilterJob from stored providers. The
 * constructor, or the static create shortcut, keeps a CityDatabaseAdapter provider and a Bus
 * provider. Each injectMembers call asks both providers for a value and writes them into the job's
 * package-visible fields.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetSubtypesByPoiFilterJob_MembersInjector implements MembersInjector<GetSubtypesByPoiFilterJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseProvider;

  private final Provider<Bus> busProvider;

  public GetSubtypesByPoiFilterJob_MembersInjector(Provider<CityDatabaseAdapter> cityDatabaseProvider, Provider<Bus> busProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails on the first injectMembers call.
    assert cityDatabaseProvider != null;
    this.cityDatabaseProvider = cityDatabaseProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(GetSubtypesByPoiFilterJob instance) {  
    // A null job is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDatabaseAdapter = cityDatabaseProvider.get();
    instance.bus = busProvider.get();
  }

  public static MembersInjector<GetSubtypesByPoiFilterJob> create(Provider<CityDatabaseAdapter> cityDatabaseProvider, Provider<Bus> busProvider) {  
    return new GetSubtypesByPoiFilterJob_MembersInjector(cityDatabaseProvider, busProvider);
  }
}
