/*
 * Supplies the AnalyticsHelper binding. Each get() takes the current SharedPreferences from its
 * provider, passes it to ApplicationModule.provideAnalyticsHelper and returns the result. A null
 * result throws NullPointerException with the message below. The factory keeps no instance itself;
 * DaggerAppComponent wraps it in DoubleCheck, so the module method runs only on the first get() of
 * each component.
 */
package com.taltator.guides.di.modules;

import android.content.SharedPreferences;

import com.taltator.guides.common.util.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAnalyticsHelperFactory implements Factory<AnalyticsHelper> {
  private final ApplicationModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideAnalyticsHelperFactory(ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AnalyticsHelper get() {
    return Preconditions.checkNotNull(
        module.provideAnalyticsHelper(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsHelper> create(ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvideAnalyticsHelperFactory(module, sharedPreferencesProvider);
  }
}
