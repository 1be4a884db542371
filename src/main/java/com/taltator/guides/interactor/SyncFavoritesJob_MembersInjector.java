/*
 * Writes a favorites cache and a bus, each taken from its provider on every call, into a
 * SyncFavoritesJob's fields. Because onRun skips a null cache, a provider that returns null for
 * the cache makes the job do nothing rather than fail.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.FavoritesCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncFavoritesJob_MembersInjector implements MembersInjector<SyncFavoritesJob> {
  private final Provider<FavoritesCache> favoritesCacheProvider;
  private final Provider<Bus> busProvider;

  public SyncFavoritesJob_MembersInjector(
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Bus> busProvider) {  
    // These asserts are checked only when assertions are enabled at run time.
    assert favoritesCacheProvider != null;
    this.favoritesCacheProvider = favoritesCacheProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SyncFavoritesJob> create(
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Bus> busProvider) {  
      return new SyncFavoritesJob_MembersInjector(favoritesCacheProvider, busProvider);
  }

  @Override
  public void injectMembers(SyncFavoritesJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.favoritesCache = favoritesCacheProvider.get();
    instance.bus = busProvider.get();
  }
}
