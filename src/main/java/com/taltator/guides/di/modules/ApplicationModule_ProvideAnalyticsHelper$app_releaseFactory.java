/*
 * Supplies an AnalyticsHelper by pulling an Application, a FirebaseAnalytics, a GoogleAnalytics
 * and a SharedPreferences from their providers and passing them to
 * ApplicationModule.provideAnalyticsHelper. The factory keeps no result of its own, so every get()
 * resolves all four providers again and calls the module method again. If the module returns null,
 * checkNotNull throws a NullPointerException with the fixed message instead of returning it.
 */
package com.taltator.guides.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.taltator.guides.utilities.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAnalyticsHelper$app_releaseFactory implements Factory<AnalyticsHelper> {
  /**
   * Module that owns the real construction; the same instance serves every get() call on this
   * factory.
   */
  public final ApplicationModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<GoogleAnalytics> googleAnalyticsProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public ApplicationModule_ProvideAnalyticsHelper$app_releaseFactory(
      ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // Java evaluates arguments left to right, so the providers are asked in this order:
    // application, Firebase, Google Analytics, preferences. If any of them throws, the module
    // method is never reached.
    return provideAnalyticsHelper(module, applicationProvider.get(), firebaseAnalyticsProvider.get(), googleAnalyticsProvider.get(), preferencesProvider.get());
  }

  public static ApplicationModule_ProvideAnalyticsHelper$app_releaseFactory create(
      ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ApplicationModule_ProvideAnalyticsHelper$app_releaseFactory(module, applicationProvider, firebaseAnalyticsProvider, googleAnalyticsProvider, preferencesProvider);
  }

  /**
   * Static form of get() that takes dependencies already resolved, so a caller holding the four
   * values can build the helper without a factory and still gets the same null check.
   */
  public static AnalyticsHelper provideAnalyticsHelper(ApplicationModule instance,
      Application app, FirebaseAnalytics mFirebaseAnalytics, GoogleAnalytics analytics,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideAnalyticsHelper(app, mFirebaseAnalytics, analytics, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
