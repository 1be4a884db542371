/*
 * Supplies an OkHttpClient by calling the module's no-argument provideOkHttpClient on each get().
 * No client is stored here, so reuse depends on the module method, and a null return throws
 * NullPointerException.
 */
package com.taltator.guides.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideOkHttpClientFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {  
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideOkHttpClientFactory(module);
  }
}
