/*
 * Supplies a NavContinentCache by handing the module's provideNavContinentCache a
 * NavDatabaseHelper taken from a Provider. It is the one-input counterpart of the NavCityCache
 * factory, which also takes a Gson.
 */
package com.taltator.guides.di.modules;

import com.taltator.guides.data.cache.NavContinentCache;
import com.taltator.guides.data.cache.NavDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNavContinentCacheFactory implements Factory<NavContinentCache> {
  private final ApplicationModule module;

  private final Provider<NavDatabaseHelper> navDatabaseHelperProvider;

  public ApplicationModule_ProvideNavContinentCacheFactory(ApplicationModule module, Provider<NavDatabaseHelper> navDatabaseHelperProvider) {  
    assert module != null;
    this.module = module;
    assert navDatabaseHelperProvider != null;
    this.navDatabaseHelperProvider = navDatabaseHelperProvider;
  }

  @Override
  public NavContinentCache get() {  
    // navDatabaseHelperProvider.get() runs on every call, so this class reuses no helper between
    // calls; a null cache from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNavContinentCache(navDatabaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavContinentCache> create(ApplicationModule module, Provider<NavDatabaseHelper> navDatabaseHelperProvider) {  
    return new ApplicationModule_ProvideNavContinentCacheFactory(module, navDatabaseHelperProvider);
  }
}
