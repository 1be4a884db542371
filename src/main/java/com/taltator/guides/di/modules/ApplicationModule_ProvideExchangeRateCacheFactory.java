/*
 * Supplies an ExchangeRateCache by passing a StaticFileHelper and a Gson, each resolved from its
 * own Provider, to the module's provideExchangeRateCache. It takes the same two inputs as the
 * BITConfigCache factory in this package. Each get() resolves them again and rejects a null
 * result.
 */
package com.taltator.guides.di.modules;

import com.google.gson.Gson;
import com.taltator.guides.common.util.StaticFileHelper;
import com.taltator.guides.data.cache.ExchangeRateCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideExchangeRateCacheFactory implements Factory<ExchangeRateCache> {
  private final ApplicationModule module;

  private final Provider<StaticFileHelper> staticFileHelperProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideExchangeRateCacheFactory(ApplicationModule module, Provider<StaticFileHelper> staticFileHelperProvider, Provider<Gson> gsonProvider) {  
    // The assert lines guard only when assertions are enabled; without them, a null module or
    // Provider is stored silently and triggers a NullPointerException when get() dereferences it.
    assert module != null;
    this.module = module;
    assert staticFileHelperProvider != null;
    this.staticFileHelperProvider = staticFileHelperProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ExchangeRateCache get() {  
    return Preconditions.checkNotNull(
        module.provideExchangeRateCache(staticFileHelperProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExchangeRateCache> create(ApplicationModule module, Provider<StaticFileHelper> staticFileHelperProvider, Provider<Gson> gsonProvider) {  
    return new ApplicationModule_ProvideExchangeRateCacheFactory(module, staticFileHelperProvider, gsonProvider);
  }
}
