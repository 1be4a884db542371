/*
 * Fills the three injected fields of GetPoisByCollectionJob from providers stored by the
 * constructor or by create. Each injectMembers call asks every provider for a value and assigns it
 * directly to the job's package-private fields, so this class must stay in the job's package.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.FavoritesCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetPoisByCollectionJob_MembersInjector implements MembersInjector<GetPoisByCollectionJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<FavoritesCache> favoritesCacheProvider;
  private final Provider<Bus> busProvider;

  public GetPoisByCollectionJob_MembersInjector(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Bus> busProvider) {
    // These null checks are asserts and only run with assertions enabled; otherwise a null
    // provider shows up when get is called.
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
  public static MembersInjector<GetPoisByCollectionJob> create(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Bus> busProvider) {
    return new GetPoisByCollectionJob_MembersInjector(cityDatabaseAdapterProvider, favoritesCacheProvider, busProvider);
  }

  @Override
  public void injectMembers(GetPoisByCollectionJob instance) {
    // Throws on a null job before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so whether instances are shared depends on how each provider
    // is bound.
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.favoritesCache = favoritesCacheProvider.get();
    instance.bus = busProvider.get();
  }
}
