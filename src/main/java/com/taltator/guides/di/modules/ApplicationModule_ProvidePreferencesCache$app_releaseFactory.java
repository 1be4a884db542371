/*
 * Supplies a PreferencesCache that ApplicationModule makes from a SharedPreferences instance,
 * whose only input is whatever the preferences provider returns at call time. This class stores no
 * cache instance itself, so get() resolves the provider and calls the module each time. A null
 * result is refused with a NullPointerException by checkNotNull.
 */
package com.taltator.guides.di.modules;

import android.content.SharedPreferences;

import com.taltator.guides.utilities.preferences.PreferencesCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferencesCache$app_releaseFactory implements Factory<PreferencesCache> {
  public final ApplicationModule module;

  /**
   * Read inside get() only, so the SharedPreferences it supplies is the one current at call time,
   * not at construction.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  public ApplicationModule_ProvidePreferencesCache$app_releaseFactory(ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferencesCache get() {
    return providePreferencesCache(module, preferencesProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesCache$app_releaseFactory create(
      ApplicationModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ApplicationModule_ProvidePreferencesCache$app_releaseFactory(module, preferencesProvider);
  }

  /**
   * Entry point taking the SharedPreferences directly, with the same non-null requirement on the
   * module's result.
   */
  public static PreferencesCache providePreferencesCache(ApplicationModule instance,
      SharedPreferences prefs) {
    return Preconditions.checkNotNull(instance.providePreferencesCache(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
