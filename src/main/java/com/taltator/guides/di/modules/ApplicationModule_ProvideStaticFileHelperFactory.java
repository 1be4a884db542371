/*
 * Builds a StaticFileHelper on demand from an InfoCache and an OkHttpClient, each taken from its
 * own provider. It passes both to the module's provideStaticFileHelper and rejects a null result.
 */
package com.taltator.guides.di.modules;

import com.taltator.guides.common.util.StaticFileHelper;
import com.taltator.guides.data.cache.InfoCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideStaticFileHelperFactory implements Factory<StaticFileHelper> {
  private final ApplicationModule module;
  private final Provider<InfoCache> infoCacheProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  
  public ApplicationModule_ProvideStaticFileHelperFactory(ApplicationModule module, Provider<InfoCache> infoCacheProvider, Provider<OkHttpClient> okHttpClientProvider) {  
    // Assertions run only when enabled. Without them a null module or provider is kept and only
    // fails once get() dereferences it.
    assert module != null;
    this.module = module;
    assert infoCacheProvider != null;
    this.infoCacheProvider = infoCacheProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * The providers are asked in argument order, InfoCache first, on every call. Whether the same
   * instances come back depends on the providers passed in, not on this class.
   */
  @Override
  public StaticFileHelper get() {  
    return Preconditions.checkNotNull(
        module.provideStaticFileHelper(infoCacheProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StaticFileHelper> create(ApplicationModule module, Provider<InfoCache> infoCacheProvider, Provider<OkHttpClient> okHttpClientProvider) {  
    return new ApplicationModule_ProvideStaticFileHelperFactory(module, infoCacheProvider, okHttpClientProvider);
  }
}
