/*
 * Assigns a ChangeFavoriteStateJob's favoritesCache and bus from two providers, fetching each once
 * per injectMembers call.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.FavoritesCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeFavoriteStateJob_MembersInjector implements MembersInjector<ChangeFavoriteStateJob> {
  private final Provider<FavoritesCache> favoritesCacheProvider;
  private final Provider<Bus> busProvider;

  /**
   * Both providers must be non-null, but the asserts check this only when assertions are enabled.
   * A null otherwise fails on the first injection.
   */
  public ChangeFavoriteStateJob_MembersInjector(Provider<FavoritesCache> favoritesCacheProvider, Provider<Bus> busProvider) {  
    assert favoritesCacheProvider != null;
    this.favoritesCacheProvider = favoritesCacheProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ChangeFavoriteStateJob> create(Provider<FavoritesCache> favoritesCacheProvider, Provider<Bus> busProvider) {  
      return new ChangeFavoriteStateJob_MembersInjector(favoritesCacheProvider, busProvider);
  }

  /**
   * The job's fields are package-private, so this class in the same package can set them directly.
   * A null job is rejected before any provider is touched.
   */
  @Override
  public void injectMembers(ChangeFavoriteStateJob instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.favoritesCache = favoritesCacheProvider.get();
    instance.bus = busProvider.get();
  }
}
