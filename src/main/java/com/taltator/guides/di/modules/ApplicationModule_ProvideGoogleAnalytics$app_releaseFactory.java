/*
 * Yields a GoogleAnalytics: the Application is pulled from its provider and given to
 * ApplicationModule.provideGoogleAnalytics, whose non-null result is returned. A null return makes
 * checkNotNull throw a NullPointerException with the stated message.
 */
package com.taltator.guides.di.modules;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGoogleAnalytics$app_releaseFactory implements Factory<GoogleAnalytics> {
  public final ApplicationModule module;

  /**
   * Source of the Application passed to the module on each get(); it is not read at construction
   * time.
   */
  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideGoogleAnalytics$app_releaseFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleAnalytics get() {
    return provideGoogleAnalytics(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideGoogleAnalytics$app_releaseFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideGoogleAnalytics$app_releaseFactory(module, applicationProvider);
  }

  /**
   * Callable directly with an Application, skipping the provider lookup but keeping the null
   * rejection.
   */
  public static GoogleAnalytics provideGoogleAnalytics(ApplicationModule instance,
      Application app) {
    return Preconditions.checkNotNull(instance.provideGoogleAnalytics(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
