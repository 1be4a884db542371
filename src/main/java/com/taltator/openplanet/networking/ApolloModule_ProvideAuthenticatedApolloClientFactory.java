/*
 * Supplies the authenticated ApolloClient: each get() takes an OkHttpClient and an OpBuildConfig
 * from the two providers and passes them, with the held ApolloModule, to the module's
 * provideAuthenticatedApolloClient method. The static proxy wraps that call in a non-null check. A
 * null client from the module therefore fails as soon as it is injected, not at its first use.
 */
package com.taltator.openplanet.networking;

import com.apollographql.apollo.ApolloClient;
import com.taltator.openplanet.common.OpBuildConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApolloModule_ProvideAuthenticatedApolloClientFactory implements Factory<ApolloClient> {
  public final ApolloModule module;
  
  public final Provider<OkHttpClient> okHttpClientProvider;
  
  public final Provider<OpBuildConfig> buildConfigProvider;
  
  public ApolloModule_ProvideAuthenticatedApolloClientFactory(ApolloModule module, 
      Provider<OkHttpClient> okHttpClientProvider, Provider<OpBuildConfig> buildConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigProvider = buildConfigProvider;
  }
  
  @Override
  public ApolloClient get() {
    // Both providers are resolved again on every call, and nothing is cached here. Whether the
    // same OkHttpClient comes back each time depends on how its binding is scoped.
    return provideAuthenticatedApolloClient(module, okHttpClientProvider.get(), buildConfigProvider.get());
  }
  
  public static ApolloModule_ProvideAuthenticatedApolloClientFactory create(ApolloModule module, 
      Provider<OkHttpClient> okHttpClientProvider, Provider<OpBuildConfig> buildConfigProvider) {
    return new ApolloModule_ProvideAuthenticatedApolloClientFactory(module, okHttpClientProvider, buildConfigProvider);
  }

  /** Proxies {@link ApolloModule#provideAuthenticatedApolloClient(OkHttpClient, OpBuildConfig)}. */
  public static ApolloClient provideAuthenticatedApolloClient(ApolloModule instance, OkHttpClient okHttpClient, OpBuildConfig buildConfig) {
    // A null return from the module becomes an exception carrying the message below, so callers
    // never receive a null ApolloClient.
    return Preconditions.checkNotNull(
        instance.provideAuthenticatedApolloClient(okHttpClient, buildConfig), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
