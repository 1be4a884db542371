/*
 * Builds the OkHttpClient for unauthenticated calls: each get() fetches an OpBuildConfig and an
 * UnauthenticatedAuthorizationInterceptorImpl and passes both, with the held ApolloModule, to
 * provideUnauthenticatedOkHttpClient. It mirrors the authenticated OkHttpClient factory, and only
 * the interceptor type and the module method differ. A null client from the module is rejected by
 * the static proxy.
 */
package com.taltator.openplanet.networking;

import com.taltator.openplanet.common.OpBuildConfig;
import com.taltator.openplanet.networking.interceptor.UnauthenticatedAuthorizationInterceptorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApolloModule_ProvideUnauthenticatedOkHttpClientFactory
    implements Factory<OkHttpClient> {
  public final ApolloModule module;

  public final Provider<OpBuildConfig> buildConfigProvider;

  /**
   * Resolved anew on each get(). The interceptor instance handed to the module therefore depends
   * on how its binding is scoped.
   */
  public final Provider<UnauthenticatedAuthorizationInterceptorImpl> interceptorProvider;

  public ApolloModule_ProvideUnauthenticatedOkHttpClientFactory(
      ApolloModule module,
      Provider<OpBuildConfig> buildConfigProvider,
      Provider<UnauthenticatedAuthorizationInterceptorImpl> interceptorProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The build config is fetched before the interceptor, matching the parameter order of the
    // proxy below.
    return provideUnauthenticatedOkHttpClient(
        module, buildConfigProvider.get(), interceptorProvider.get());
  }

  public static ApolloModule_ProvideUnauthenticatedOkHttpClientFactory create(
      ApolloModule module,
      Provider<OpBuildConfig> buildConfigProvider,
      Provider<UnauthenticatedAuthorizationInterceptorImpl> interceptorProvider) {
    return new ApolloModule_ProvideUnauthenticatedOkHttpClientFactory(
        module, buildConfigProvider, interceptorProvider);
  }

  /**
   * Proxies {@link ApolloModule#provideUnauthenticatedOkHttpClient(OpBuildConfig, UnauthenticatedAuthorizationInterceptorImpl)}.
   */
  public static OkHttpClient provideUnauthenticatedOkHttpClient(
      ApolloModule instance,
      OpBuildConfig buildConfig,
      UnauthenticatedAuthorizationInterceptorImpl interceptor) {
    // A null OkHttpClient from the module fails here with the message below instead of reaching
    // whoever injects it.
    return Preconditions.checkNotNull(
        instance.provideUnauthenticatedOkHttpClient(buildConfig, interceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
