/*
 * Builds the OkHttpClient for authenticated calls: each get() fetches an OpBuildConfig and an
 * AuthenticatedAuthorizationInterceptorImpl from their providers and hands both to the
 * ApolloModule's provideAuthenticatedOkHttpClient. The only input that differs from the
 * unauthenticated OkHttpClient factory is the interceptor type, so that type is what decides which
 * client a request goes through. A null result from the module is rejected by the static proxy.
 */
package com.taltator.openplanet.networking;

import com.taltator.openplanet.common.OpBuildConfig;
import com.taltator.openplanet.networking.interceptor.AuthenticatedAuthorizationInterceptorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApolloModule_ProvideAuthenticatedOkHttpClientFactory implements Factory<OkHttpClient> {
  public final ApolloModule module;
  
  public final Provider<OpBuildConfig> buildConfigProvider;
  
  /**
   * Resolved on every get(), so the interceptor passed to the module follows whatever scope its
   * own binding has.
   */
  public final Provider<AuthenticatedAuthorizationInterceptorImpl> interceptorProvider;
  
  public ApolloModule_ProvideAuthenticatedOkHttpClientFactory(ApolloModule module, 
      Provider<OpBuildConfig> buildConfigProvider, 
      Provider<AuthenticatedAuthorizationInterceptorImpl> interceptorProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
    this.interceptorProvider = interceptorProvider;
  }
  
  @Override
  public OkHttpClient get() {
    return provideAuthenticatedOkHttpClient(module, buildConfigProvider.get(), interceptorProvider.get());
  }
  
  public static ApolloModule_ProvideAuthenticatedOkHttpClientFactory create(ApolloModule module, 
      Provider<OpBuildConfig> buildConfigProvider, 
      Provider<AuthenticatedAuthorizationInterceptorImpl> interceptorProvider) {
    return new ApolloModule_ProvideAuthenticatedOkHttpClientFactory(module, buildConfigProvider, interceptorProvider);
  }

  /** Proxies {@link ApolloModule#provideAuthenticatedOkHttpClient(OpBuildConfig, AuthenticatedAuthorizationInterceptorImpl)}. */
  public static OkHttpClient provideAuthenticatedOkHttpClient(ApolloModule instance, OpBuildConfig buildConfig, AuthenticatedAuthorizationInterceptorImpl interceptor) {
    // Here the build config comes before the interceptor, while the ApolloClient factories put the
    // OkHttpClient first. Keep each proxy's argument order in step with the module method it
    // calls.
    return Preconditions.checkNotNull(
        instance.provideAuthenticatedOkHttpClient(buildConfig, interceptor), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
