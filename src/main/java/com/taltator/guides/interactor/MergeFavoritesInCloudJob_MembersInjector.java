/*
 * Sets a MergeFavoritesInCloudJob's favoritesCache and bus from two providers kept at
 * construction. Each injectMembers call asks both providers for a value. The job needs both fields
 * set before onRun forwards them.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.FavoritesCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergeFavoritesInCloudJob_MembersInjector implements MembersInjector<MergeFavoritesInCloudJob> {
  private final Provider<FavoritesCache> favoritesCacheProvider;

  private final Provider<Bus> busProvider;

  public MergeFavoritesInCloudJob_MembersInjector(Provider<FavoritesCache> favoritesCacheProvider, Provider<Bus> busProvider) {  
    // These asserts take effect only when assertions are enabled.
    assert favoritesCacheProvider != null;
    this.favoritesCacheProvider = favoritesCacheProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(MergeFavoritesInCloudJob instance) {  
    // Injecting into null throws at once, before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.favoritesCache = favoritesCacheProvider.get();
    instance.bus = busProvider.get();
  }

  public static MembersInjector<MergeFavoritesInCloudJob> create(Provider<FavoritesCache> favoritesCacheProvider, Provider<Bus> busProvider) {  
    return new MergeFavoritesInCloudJob_MembersInjector(favoritesCacheProvider, busProvider);
  }
}
