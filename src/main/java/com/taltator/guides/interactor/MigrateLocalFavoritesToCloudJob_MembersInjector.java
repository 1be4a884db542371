/*
 * Gives a MigrateLocalFavoritesToCloudJob its FavoritesCache from a provider kept at construction.
 * This is the job's only injected field, and each injectMembers call asks the provider for a
 * value.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.data.cache.FavoritesCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MigrateLocalFavoritesToCloudJob_MembersInjector implements MembersInjector<MigrateLocalFavoritesToCloudJob> {
  private final Provider<FavoritesCache> favoritesCacheProvider;

  public MigrateLocalFavoritesToCloudJob_MembersInjector(Provider<FavoritesCache> favoritesCacheProvider) {  
    // Checked only with assertions enabled; a null provider otherwise fails later.
    assert favoritesCacheProvider != null;
    this.favoritesCacheProvider = favoritesCacheProvider;
  }

  @Override
  public void injectMembers(MigrateLocalFavoritesToCloudJob instance) {  
    // A null job is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.favoritesCache = favoritesCacheProvider.get();
  }

  public static MembersInjector<MigrateLocalFavoritesToCloudJob> create(Provider<FavoritesCache> favoritesCacheProvider) {  
    return new MigrateLocalFavoritesToCloudJob_MembersInjector(favoritesCacheProvider);
  }
}
