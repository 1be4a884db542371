/*
 * Dagger members injector that copies one value from each of three providers into the
 * package-visible @Inject fields of a GetFilteredPoisJob. The constructor and the static create
 * only keep the providers. The work happens when injectMembers delegates to injectFields, which
 * asks each provider once per injected job.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.FavoritesCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetFilteredPoisJob_MembersInjector implements MembersInjector<GetFilteredPoisJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;

  private final Provider<FavoritesCache> favoritesCacheProvider;

  private final Provider<Bus> busProvider;

  @Override
  public void injectMembers(GetFilteredPoisJob instance) {
    injectFields(instance);
  }

  public GetFilteredPoisJob_MembersInjector(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Bus> busProvider) {
    // These asserts check the providers only when the JVM runs with assertions enabled. Otherwise
    // a null provider is stored and fails later, at its get() call inside injectFields.
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert favoritesCacheProvider != null;
    this.favoritesCacheProvider = favoritesCacheProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<GetFilteredPoisJob> create(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Bus> busProvider) {
    return new GetFilteredPoisJob_MembersInjector(cityDatabaseAdapterProvider, favoritesCacheProvider, busProvider);
  }

  /**
   * A null instance throws NullPointerException before any provider is called. Each field then
   * receives a fresh get() result, so whether several jobs share one adapter, cache or bus depends
   * on the providers' scope.
   */
  public void injectFields(GetFilteredPoisJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.favoritesCache = favoritesCacheProvider.get();
    instance.bus = busProvider.get();
  }
}
