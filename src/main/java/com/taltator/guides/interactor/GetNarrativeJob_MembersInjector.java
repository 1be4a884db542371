package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that writes the cityDatabaseAdapter and bus fields of a GetNarrativeJob
 * from two providers. The constructor and the static create store the providers, and injectMembers
 * delegates to injectFields.
 */
public final class GetNarrativeJob_MembersInjector implements MembersInjector<GetNarrativeJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;

  private final Provider<Bus> busProvider;

  @Override
  public void injectMembers(GetNarrativeJob instance) {
    injectFields(instance);
  }

  public GetNarrativeJob_MembersInjector(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<Bus> busProvider) {
    // The assert lines take effect only with assertions enabled; the store after each one always
    // runs.
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<GetNarrativeJob> create(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<Bus> busProvider) {
    return new GetNarrativeJob_MembersInjector(cityDatabaseAdapterProvider, busProvider);
  }

  /**
   * Rejects a null target with NullPointerException, then pulls one value from each provider and
   * assigns it to the matching field.
   */
  public void injectFields(GetNarrativeJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.bus = busProvider.get();
  }
}
