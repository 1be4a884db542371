/*
 * Hands out a BrightcoveVideoManager that ApplicationModule builds from a Context and a
 * CatalogProvider, each fetched from its own provider. Nothing is cached here, so each get() asks
 * both providers and the module again. The checkNotNull wrapper throws a NullPointerException
 * carrying its message if the module returns null.
 */
package com.taltator.guides.di.modules;

import android.content.Context;

import com.taltator.guides.common.util.CatalogProvider;
import com.taltator.guides.video.BrightcoveVideoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBrightcoveVideoManager$app_releaseFactory implements Factory<BrightcoveVideoManager> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<CatalogProvider> catalogProvider;

  public ApplicationModule_ProvideBrightcoveVideoManager$app_releaseFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<CatalogProvider> catalogProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.catalogProvider = catalogProvider;
  }

  @Override
  public BrightcoveVideoManager get() {
    // The context provider is queried before the catalog provider because Java evaluates arguments
    // left to right.
    return provideBrightcoveVideoManager(module, contextProvider.get(), catalogProvider.get());
  }

  public static ApplicationModule_ProvideBrightcoveVideoManager$app_releaseFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<CatalogProvider> catalogProvider) {
    // Plain constructor call with no checks, so a null provider passed here only fails later, when
    // get() dereferences it.
    return new ApplicationModule_ProvideBrightcoveVideoManager$app_releaseFactory(module, contextProvider, catalogProvider);
  }

  /**
   * Reachable without a factory instance once the Context and CatalogProvider are already at hand.
   */
  public static BrightcoveVideoManager provideBrightcoveVideoManager(ApplicationModule instance,
      Context context, CatalogProvider catalogProvider) {
    return Preconditions.checkNotNull(instance.provideBrightcoveVideoManager(context, catalogProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
