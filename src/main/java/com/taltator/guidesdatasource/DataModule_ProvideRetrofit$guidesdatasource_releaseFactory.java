/*
 * Supplies a Retrofit instance for Dagger by passing an OkHttpClient to DataModule's
 * provideRetrofit method. get pulls the client from its provider on each call and routes it
 * through the static proxy, which rejects a null result. The scalar factory takes the same input
 * and returns the same type, differing only in the module method it calls.
 */
package com.taltator.guidesdatasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideRetrofit$guidesdatasource_releaseFactory implements Factory<Retrofit> {
  public final DataModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public DataModule_ProvideRetrofit$guidesdatasource_releaseFactory(DataModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is requested from its provider on each call.
    return proxyProvideRetrofit(module, okHttpClientProvider.get());
  }

  public static DataModule_ProvideRetrofit$guidesdatasource_releaseFactory create(DataModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideRetrofit$guidesdatasource_releaseFactory(module, okHttpClientProvider);
  }

  /**
   * Calls provideRetrofit directly with a resolved client, so a caller already holding one can
   * skip the provider.
   */
  public static Retrofit proxyProvideRetrofit(DataModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
