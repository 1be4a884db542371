/*
 * Supplies an OkHttp Cache for Dagger by passing the Application to DataModule's provideHttpCache
 * method. get pulls the Application from its provider on each call and routes it through the
 * static proxy, which rejects a null result from the module.
 */
package com.taltator.guidesdatasource;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class DataModule_ProvideHttpCache$guidesdatasource_releaseFactory implements Factory<Cache> {
  public final DataModule module;

  public final Provider<Application> applicationProvider;

  public DataModule_ProvideHttpCache$guidesdatasource_releaseFactory(DataModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application is requested afresh from its provider on each call.
    return proxyProvideHttpCache(module, applicationProvider.get());
  }

  public static DataModule_ProvideHttpCache$guidesdatasource_releaseFactory create(
      DataModule module, Provider<Application> applicationProvider) {
    return new DataModule_ProvideHttpCache$guidesdatasource_releaseFactory(module, applicationProvider);
  }

  /**
   * Calls the module directly with a resolved Application, so a caller already holding one can
   * skip the provider.
   */
  public static Cache proxyProvideHttpCache(DataModule instance, Application application) {
    // A null cache from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHttpCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
