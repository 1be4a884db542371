/*
 * Exposes the application as a Context. get() reads the Application from its provider and passes
 * it to ApplicationModule.provideContext. That result is returned unchanged unless it is null, in
 * which case checkNotNull throws a NullPointerException with the given message.
 */
package com.taltator.guides.di.modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContext$app_releaseFactory implements Factory<Context> {
  public final ApplicationModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideContext$app_releaseFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // One provider lookup and one module call per get(); later calls do not reuse an earlier
    // result from this class.
    return provideContext(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideContext$app_releaseFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideContext$app_releaseFactory(module, applicationProvider);
  }

  /**
   * Usable without a factory instance when the Application is already available, with the same
   * null rejection.
   */
  public static Context provideContext(ApplicationModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
