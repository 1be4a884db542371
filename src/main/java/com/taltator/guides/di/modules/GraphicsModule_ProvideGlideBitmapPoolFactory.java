/*
 * Provides Glide's BitmapPool by passing the Application from its provider to
 * GraphicsModule.provideGlideBitmapPool, which belongs to a different module from the other
 * providers here. Each get() repeats the lookup and the module call. checkNotNull turns a null
 * result into a NullPointerException with the fixed message.
 */
package com.taltator.guides.di.modules;

import android.app.Application;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GraphicsModule_ProvideGlideBitmapPoolFactory implements Factory<BitmapPool> {
  public final GraphicsModule module;

  /**
   * Resolved inside get() only; its Application is the module's sole input.
   */
  public final Provider<Application> applicationProvider;

  public GraphicsModule_ProvideGlideBitmapPoolFactory(GraphicsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BitmapPool get() {
    return provideGlideBitmapPool(module, applicationProvider.get());
  }

  public static GraphicsModule_ProvideGlideBitmapPoolFactory create(GraphicsModule module,
      Provider<Application> applicationProvider) {
    return new GraphicsModule_ProvideGlideBitmapPoolFactory(module, applicationProvider);
  }

  /**
   * The parameter is named context but must be an Application, matching the provider's type; the
   * null check is the same as in get().
   */
  public static BitmapPool provideGlideBitmapPool(GraphicsModule instance, Application context) {
    return Preconditions.checkNotNull(instance.provideGlideBitmapPool(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
