/*
 * Fills the three injected fields of GetPoisFromIdsJob: database adapter, favorites cache and bus.
 * The constructor or create stores one provider per field. Each injectMembers call asks every
 * provider for a value and writes it directly into the job's package-private fields, which is why
 * this class shares the job's package.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.FavoritesCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetPoisFromIdsJob_MembersInjector implements MembersInjector<GetPoisFromIdsJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<FavoritesCache> favoritesCacheProvider;
  private final Provider<Bus> busProvider;

  public GetPoisFromIdsJob_MembersInjector(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Bus> busProvider) {
    // The asserts only check for null with assertions enabled; otherwise a null provider is kept
    // and fails when get is called.
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert favoritesCacheProvider != null;
    this.favoritesCacheProvider = favoritesCacheProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<GetPoisFromIdsJob> create(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Bus> busProvider) {
    return new GetPoisFromIdsJob_MembersInjector(cityDatabaseAdapterProvider, favoritesCacheProvider, busProvider);
  }

  @Override
  public void injectMembers(GetPoisFromIdsJob instance) {
    // Rejects a null job with a NullPointerException before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection, so sharing between jobs depends on each provider's binding.
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.favoritesCache = favoritesCacheProvider.get();
    instance.bus = busProvider.get();
  }
}
