/*
 * Supplies a NavCityCache by passing a NavDatabaseHelper and a Gson, each from its own Provider,
 * to the module's provideNavCityCache. NavDatabaseHelper is itself produced by another factory in
 * this package, and the NavContinentCache factory takes it as well.
 */
package com.taltator.guides.di.modules;

import com.google.gson.Gson;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.NavDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNavCityCacheFactory implements Factory<NavCityCache> {
  private final ApplicationModule module;

  private final Provider<NavDatabaseHelper> navDatabaseHelperProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideNavCityCacheFactory(ApplicationModule module, Provider<NavDatabaseHelper> navDatabaseHelperProvider, Provider<Gson> gsonProvider) {  
    assert module != null;
    this.module = module;
    assert navDatabaseHelperProvider != null;
    this.navDatabaseHelperProvider = navDatabaseHelperProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NavCityCache get() {  
    // The database helper is resolved before the Gson, both afresh per call.
    // Preconditions.checkNotNull passes a non-null cache through and throws NullPointerException
    // for a null one.
    return Preconditions.checkNotNull(
        module.provideNavCityCache(navDatabaseHelperProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavCityCache> create(ApplicationModule module, Provider<NavDatabaseHelper> navDatabaseHelperProvider, Provider<Gson> gsonProvider) {  
    return new ApplicationModule_ProvideNavCityCacheFactory(module, navDatabaseHelperProvider, gsonProvider);
  }
}
