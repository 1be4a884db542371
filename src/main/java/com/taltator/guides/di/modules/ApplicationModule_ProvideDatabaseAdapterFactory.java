/*
 * Supplies a CityDatabaseAdapter by handing a Gson and a FavoritesCache, each from its own
 * Provider, to the module's provideCityDatabaseAdapter method. Construction only stores
 * references; nothing is resolved until get() is called.
 */
package com.taltator.guides.di.modules;

import com.google.gson.Gson;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.FavoritesCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDatabaseAdapterFactory implements Factory<CityDatabaseAdapter> {
  private final ApplicationModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<FavoritesCache> favoritesCacheProvider;

  public ApplicationModule_ProvideDatabaseAdapterFactory(ApplicationModule module, Provider<Gson> gsonProvider, Provider<FavoritesCache> favoritesCacheProvider) {  
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert favoritesCacheProvider != null;
    this.favoritesCacheProvider = favoritesCacheProvider;
  }

  @Override
  public CityDatabaseAdapter get() {  
    // Java evaluates arguments left to right, so gsonProvider.get() runs before
    // favoritesCacheProvider.get(). Both run again on every call. Preconditions.checkNotNull
    // returns the value unchanged, or throws NullPointerException with the message below if the
    // module returned null.
    return Preconditions.checkNotNull(
        module.provideCityDatabaseAdapter(gsonProvider.get(), favoritesCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityDatabaseAdapter> create(ApplicationModule module, Provider<Gson> gsonProvider, Provider<FavoritesCache> favoritesCacheProvider) {  
    return new ApplicationModule_ProvideDatabaseAdapterFactory(module, gsonProvider, favoritesCacheProvider);
  }
}
