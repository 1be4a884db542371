/*
 * Creates a SupportedPhrasebookCache from a StaticFileHelper and a Gson, both fetched from
 * providers, through the module's provideSupportedPhrasebookCache. The result must not be null.
 */
package com.taltator.guides.di.modules;

import com.google.gson.Gson;
import com.taltator.guides.common.util.StaticFileHelper;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSupportedPhrasebookCacheFactory implements Factory<SupportedPhrasebookCache> {
  private final ApplicationModule module;
  private final Provider<StaticFileHelper> staticFileHelperProvider;
  private final Provider<Gson> gsonProvider;
  
  public ApplicationModule_ProvideSupportedPhrasebookCacheFactory(ApplicationModule module, Provider<StaticFileHelper> staticFileHelperProvider, Provider<Gson> gsonProvider) {  
    assert module != null;
    this.module = module;
    assert staticFileHelperProvider != null;
    this.staticFileHelperProvider = staticFileHelperProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Every call makes a fresh module call with fresh provider lookups. A null return throws
   * NullPointerException with the message below instead of letting null be injected.
   */
  @Override
  public SupportedPhrasebookCache get() {  
    return Preconditions.checkNotNull(
        module.provideSupportedPhrasebookCache(staticFileHelperProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but the new object is returned typed as
   * Factory<SupportedPhrasebookCache>.
   */
  public static Factory<SupportedPhrasebookCache> create(ApplicationModule module, Provider<StaticFileHelper> staticFileHelperProvider, Provider<Gson> gsonProvider) {  
    return new ApplicationModule_ProvideSupportedPhrasebookCacheFactory(module, staticFileHelperProvider, gsonProvider);
  }
}
