/*
 * Produces a FirebaseAnalytics by taking the Application from its provider and calling
 * ApplicationModule.provideFirebaseAnalytics with it. The module method must return non-null: a
 * null reply raises a NullPointerException with the fixed message rather than reaching the caller.
 */
package com.taltator.guides.di.modules;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFirebaseAnalytics$app_releaseFactory implements Factory<FirebaseAnalytics> {
  public final ApplicationModule module;

  /**
   * Read once per get() call; the Application it yields is the only input the module method
   * receives.
   */
  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideFirebaseAnalytics$app_releaseFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideFirebaseAnalytics$app_releaseFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideFirebaseAnalytics$app_releaseFactory(module, applicationProvider);
  }

  /**
   * Static form of get() that takes the resolved Application directly, skipping the provider but
   * keeping the null check.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(ApplicationModule instance,
      Application app) {
    return Preconditions.checkNotNull(instance.provideFirebaseAnalytics(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
