/*
 * Supplies Android SharedPreferences by calling the module's no-argument provideSharedPreferences
 * on each get(). The stored module is the only state, and a null result throws
 * NullPointerException instead of reaching the caller.
 */
package com.taltator.guides.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {  
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideSharedPreferencesFactory(module);
  }
}
