/*
 * Sets an OpenPoiActivityJob's bus and cityDatabase from two providers stored at construction.
 * create is a static shortcut for the constructor. The job checks both fields for null when it
 * runs.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenPoiActivityJob_MembersInjector implements MembersInjector<OpenPoiActivityJob> {
  private final Provider<Bus> busProvider;

  private final Provider<CityDatabaseAdapter> cityDatabaseProvider;

  public OpenPoiActivityJob_MembersInjector(Provider<Bus> busProvider, Provider<CityDatabaseAdapter> cityDatabaseProvider) {  
    // These asserts run only when assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert cityDatabaseProvider != null;
    this.cityDatabaseProvider = cityDatabaseProvider;
  }

  @Override
  public void injectMembers(OpenPoiActivityJob instance) {  
    // Rejects a null job before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.cityDatabase = cityDatabaseProvider.get();
  }

  public static MembersInjector<OpenPoiActivityJob> create(Provider<Bus> busProvider, Provider<CityDatabaseAdapter> cityDatabaseProvider) {  
    return new OpenPoiActivityJob_MembersInjector(busProvider, cityDatabaseProvider);
  }
}
