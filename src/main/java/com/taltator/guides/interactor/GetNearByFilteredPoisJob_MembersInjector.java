/*
 * Fills the three injected fields of GetNearByFilteredPoisJob from providers held by this
 * injector. The constructor or create stores one provider per field. Each injectMembers call asks
 * every provider for a value and writes it directly into the job's package-private fields, so this
 * class has to sit in the same package as the job.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.FavoritesCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetNearByFilteredPoisJob_MembersInjector implements MembersInjector<GetNearByFilteredPoisJob> {
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<FavoritesCache> favoritesCacheProvider;
  private final Provider<Bus> busProvider;

  public GetNearByFilteredPoisJob_MembersInjector(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Bus> busProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails when injectMembers calls get on it.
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
  public static MembersInjector<GetNearByFilteredPoisJob> create(
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Bus> busProvider) {
    return new GetNearByFilteredPoisJob_MembersInjector(cityDatabaseAdapterProvider, favoritesCacheProvider, busProvider);
  }

  @Override
  public void injectMembers(GetNearByFilteredPoisJob instance) {
    // A null job is rejected with an explicit NullPointerException before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called again on every injection, so whether two jobs share an instance depends on how
    // each provider is bound.
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.favoritesCache = favoritesCacheProvider.get();
    instance.bus = busProvider.get();
  }
}
