/*
 * Builds a SharedPrefsCache on demand by taking a SharedPreferences from its provider and passing
 * it to the module's provideSharedPrefsCache, rejecting a null result.
 */
package com.taltator.guides.di.modules;

import android.content.SharedPreferences;

import com.taltator.guides.data.cache.SharedPrefsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPrefsCacheFactory implements Factory<SharedPrefsCache> {
  private final ApplicationModule module;
  private final Provider<SharedPreferences> sharedPrefsProvider;
  
  public ApplicationModule_ProvideSharedPrefsCacheFactory(ApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {  
    // Assertions run only when enabled, so otherwise a null argument is stored here and only fails
    // later in get().
    assert module != null;
    this.module = module;
    assert sharedPrefsProvider != null;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  /**
   * Nothing is cached here: each call fetches from the provider and calls the module again, and a
   * null result throws NullPointerException with this message.
   */
  @Override
  public SharedPrefsCache get() {  
    return Preconditions.checkNotNull(
        module.provideSharedPrefsCache(sharedPrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPrefsCache> create(ApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {  
    return new ApplicationModule_ProvideSharedPrefsCacheFactory(module, sharedPrefsProvider);
  }
}
