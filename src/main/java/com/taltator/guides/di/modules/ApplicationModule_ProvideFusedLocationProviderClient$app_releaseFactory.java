/*
 * Builds a FusedLocationProviderClient from a Context. get() fetches the Context and passes it to
 * ApplicationModule.provideFusedLocationProviderClient, and checkNotNull rejects a null result
 * with a NullPointerException. The input comes from a Context provider rather than an Application
 * one, so that provider must be resolvable whenever get() runs.
 */
package com.taltator.guides.di.modules;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFusedLocationProviderClient$app_releaseFactory implements Factory<FusedLocationProviderClient> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFusedLocationProviderClient$app_releaseFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // No caching here; each call goes to the provider and the module afresh.
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFusedLocationProviderClient$app_releaseFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFusedLocationProviderClient$app_releaseFactory(module, contextProvider);
  }

  /**
   * Same null check as get(), callable when a Context is already in hand.
   */
  public static FusedLocationProviderClient provideFusedLocationProviderClient(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideFusedLocationProviderClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
