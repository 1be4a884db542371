/*
 * Supplies the unauthenticated ApolloClient: each get() resolves an OkHttpClient and an
 * OpBuildConfig from its providers and passes them, with the held ApolloModule, to
 * provideUnauthenticatedApolloClient. Apart from the module method it calls, it matches the
 * authenticated ApolloClient factory field for field. A null client from the module is rejected by
 * the static proxy, so the failure shows up at injection time.
 */
package com.taltator.openplanet.networking;

import com.apollographql.apollo.ApolloClient;
import com.taltator.openplanet.common.OpBuildConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApolloModule_ProvideUnauthenticatedApolloClientFactory implements Factory<ApolloClient> {
  public final ApolloModule module;
  
  public final Provider<OkHttpClient> okHttpClientProvider;
  
  public final Provider<OpBuildConfig> buildConfigProvider;
  
  public ApolloModule_ProvideUnauthenticatedApolloClientFactory(ApolloModule module, 
      Provider<OkHttpClient> okHttpClientProvider, Provider<OpBuildConfig> buildConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigProvider = buildConfigProvider;
  }
  
  @Override
  public ApolloClient get() {
    // The OkHttpClient provider is resolved on each call, and nothing is cached in this class.
    return provideUnauthenticatedApolloClient(module, okHttpClientProvider.get(), buildConfigProvider.get());
  }
  
  public static ApolloModule_ProvideUnauthenticatedApolloClientFactory create(ApolloModule module, 
      Provider<OkHttpClient> okHttpClientProvider, Provider<OpBuildConfig> buildConfigProvider) {
    return new ApolloModule_ProvideUnauthenticatedApolloClientFactory(module, okHttpClientProvider, buildConfigProvider);
  }

  /** Proxies {@link ApolloModule#provideUnauthenticatedApolloClient(OkHttpClient, OpBuildConfig)}. */
  public static ApolloClient provideUnauthenticatedApolloClient(ApolloModule instance, OkHttpClient okHttpClient, OpBuildConfig buildConfig) {
    // Turns a null return from the module into an exception carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideUnauthenticatedApolloClient(okHttpClient, buildConfig), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
