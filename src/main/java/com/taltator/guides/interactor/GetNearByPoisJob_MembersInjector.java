/*
 * Fills the three injected fields of GetNearByPoisJob from one provider each. The providers are
 * stored by the constructor or by create. injectMembers then writes a freshly requested value from
 * each provider into the job's package-private fields.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.FavoritesCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetNearByPoisJob_MembersInjector implements MembersInjector<GetNearByPoisJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<FavoritesCache> favoritesCacheProvider;
  private final Provider<Bus> busProvider;

  public GetNearByPoisJob_MembersInjector(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Bus> busProvider) {
    // The null checks are asserts, so they only take effect when assertions are enabled; otherwise
    // a null provider is noticed only when get is called on it.
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert favoritesCacheProvider != null;
    this.favoritesCacheProvider = favoritesCacheProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<GetNearByPoisJob> create(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Bus> busProvider) {
    // Does the same as calling the constructor directly.
    return new GetNearByPoisJob_MembersInjector(cityDatabaseAdapterProvider, favoritesCacheProvider, busProvider);
  }

  @Override
  public void injectMembers(GetNearByPoisJob instance) {
    // A null target fails at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values come from get on each call, so whether jobs share a collaborator depends on the
    // provider's binding.
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.favoritesCache = favoritesCacheProvider.get();
    instance.bus = busProvider.get();
  }
}
