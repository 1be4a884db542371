/*
 * Supplies a second Retrofit instance for Dagger through DataModule's provideRetrofitScalar
 * method, taking the same OkHttpClient input as the plain Retrofit factory. get pulls the client
 * from its provider on each call and routes it through the static proxy, which rejects a null
 * result. Which of the two Retrofit instances a dependent gets depends on the binding it asks for,
 * not on the type.
 */
package com.taltator.guidesdatasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideRetrofitScalar$guidesdatasource_releaseFactory implements Factory<Retrofit> {
  public final DataModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public DataModule_ProvideRetrofitScalar$guidesdatasource_releaseFactory(DataModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is requested from its provider on each call.
    return proxyProvideRetrofitScalar(module, okHttpClientProvider.get());
  }

  public static DataModule_ProvideRetrofitScalar$guidesdatasource_releaseFactory create(
      DataModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideRetrofitScalar$guidesdatasource_releaseFactory(module, okHttpClientProvider);
  }

  /**
   * Calls provideRetrofitScalar directly with a resolved client, so a caller already holding one
   * can skip the provider.
   */
  public static Retrofit proxyProvideRetrofitScalar(DataModule instance, OkHttpClient okHttpClient) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofitScalar(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
