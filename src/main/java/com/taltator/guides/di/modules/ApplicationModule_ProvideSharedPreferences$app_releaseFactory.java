/*
 * Provides SharedPreferences by passing the Application from its provider to
 * ApplicationModule.provideSharedPreferences. Each get() repeats the lookup and the module call,
 * with nothing kept between calls. If the module returns null, checkNotNull throws a
 * NullPointerException with the fixed message.
 */
package com.taltator.guides.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPreferences$app_releaseFactory implements Factory<SharedPreferences> {
  public final ApplicationModule module;

  /**
   * Queried on every get(); a failure inside it propagates before the module method runs.
   */
  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideSharedPreferences$app_releaseFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideSharedPreferences$app_releaseFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideSharedPreferences$app_releaseFactory(module, applicationProvider);
  }

  /**
   * Static path for callers that already have the Application; it shares the same null check.
   */
  public static SharedPreferences provideSharedPreferences(ApplicationModule instance,
      Application app) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
