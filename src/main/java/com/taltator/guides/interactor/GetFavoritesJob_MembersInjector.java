package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.FavoritesCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a GetFavoritesJob's database adapter, bus and favorites cache from three providers,
 * fetched once each per injectMembers call.
 */
public final class GetFavoritesJob_MembersInjector implements MembersInjector<GetFavoritesJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<Bus> busProvider;
  private final Provider<FavoritesCache> favoritesCacheProvider;

  /**
   * Stores each provider in its field. The asserts reject nulls only when assertions are enabled,
   * so otherwise a null provider fails as a NullPointerException during the first injection.
   */
  public GetFavoritesJob_MembersInjector(Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider, Provider<Bus> busProvider, Provider<FavoritesCache> favoritesCacheProvider) {  
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert favoritesCacheProvider != null;
    this.favoritesCacheProvider = favoritesCacheProvider;
  }

  /**
   * Static factory with the constructor's argument order: database adapter, bus, favorites cache.
   */
  public static MembersInjector<GetFavoritesJob> create(Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider, Provider<Bus> busProvider, Provider<FavoritesCache> favoritesCacheProvider) {  
      return new GetFavoritesJob_MembersInjector(cityDatabaseAdapterProvider, busProvider, favoritesCacheProvider);
  }

  /**
   * A null job throws NullPointerException before any provider is called. The fields are
   * package-private, so this class can assign them directly, in the order adapter, bus, cache.
   */
  @Override
  public void injectMembers(GetFavoritesJob instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.bus = busProvider.get();
    instance.favoritesCache = favoritesCacheProvider.get();
  }
}
