/*
 * Builds a BITConfigCache for Dagger by passing a StaticFileHelper and a Gson, each taken from its
 * own Provider, to the module's provideBITConfigCache method. The constructor or create only
 * stores the three collaborators. Each get() resolves both Providers again and null-checks the
 * result.
 */
package com.taltator.guides.di.modules;

import com.google.gson.Gson;
import com.taltator.guides.common.util.StaticFileHelper;
import com.taltator.guides.data.cache.BITConfigCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBITConfigCacheFactory implements Factory<BITConfigCache> {
  private final ApplicationModule module;

  private final Provider<StaticFileHelper> staticFileHelperProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideBITConfigCacheFactory(ApplicationModule module, Provider<StaticFileHelper> staticFileHelperProvider, Provider<Gson> gsonProvider) {  
    // These assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and shows up later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert staticFileHelperProvider != null;
    this.staticFileHelperProvider = staticFileHelperProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BITConfigCache get() {  
    return Preconditions.checkNotNull(
        module.provideBITConfigCache(staticFileHelperProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BITConfigCache> create(ApplicationModule module, Provider<StaticFileHelper> staticFileHelperProvider, Provider<Gson> gsonProvider) {  
    return new ApplicationModule_ProvideBITConfigCacheFactory(module, staticFileHelperProvider, gsonProvider);
  }
}
