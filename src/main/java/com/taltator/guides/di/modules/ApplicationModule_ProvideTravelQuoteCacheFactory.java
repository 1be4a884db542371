/*
 * Creates a TravelQuotesCache from a StaticFileHelper and a Gson taken from providers, by calling
 * the module's provideTravelQuoteCache and refusing a null result.
 */
package com.taltator.guides.di.modules;

import com.google.gson.Gson;
import com.taltator.guides.common.util.StaticFileHelper;
import com.taltator.guides.data.cache.TravelQuotesCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTravelQuoteCacheFactory implements Factory<TravelQuotesCache> {
  private final ApplicationModule module;
  private final Provider<StaticFileHelper> staticFileHelperProvider;
  private final Provider<Gson> gsonProvider;
  
  public ApplicationModule_ProvideTravelQuoteCacheFactory(ApplicationModule module, Provider<StaticFileHelper> staticFileHelperProvider, Provider<Gson> gsonProvider) {  
    // Assertions are off unless enabled, so a null here is stored without complaint and surfaces
    // as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert staticFileHelperProvider != null;
    this.staticFileHelperProvider = staticFileHelperProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The providers are read in argument order on every call and the module is called each time. A
   * null from it throws NullPointerException with the message below.
   */
  @Override
  public TravelQuotesCache get() {  
    return Preconditions.checkNotNull(
        module.provideTravelQuoteCache(staticFileHelperProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TravelQuotesCache> create(ApplicationModule module, Provider<StaticFileHelper> staticFileHelperProvider, Provider<Gson> gsonProvider) {  
    return new ApplicationModule_ProvideTravelQuoteCacheFactory(module, staticFileHelperProvider, gsonProvider);
  }
}
