/*
 * Supplies an InfoCache by calling the module's no-argument provideInfoCache. This class holds no
 * instance of its own, so whether callers share one InfoCache depends entirely on what
 * provideInfoCache returns. A null return throws NullPointerException.
 */
package com.taltator.guides.di.modules;

import com.taltator.guides.data.cache.InfoCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideInfoCacheFactory implements Factory<InfoCache> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideInfoCacheFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public InfoCache get() {  
    return Preconditions.checkNotNull(
        module.provideInfoCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoCache> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideInfoCacheFactory(module);
  }
}
