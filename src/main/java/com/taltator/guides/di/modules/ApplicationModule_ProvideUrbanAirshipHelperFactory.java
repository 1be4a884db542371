/*
 * Supplies an UrbanAirshipHelper by passing a SharedPreferences from its provider to the module's
 * provideUrbanAirshipHelper and rejecting null.
 */
package com.taltator.guides.di.modules;

import android.content.SharedPreferences;

import com.taltator.guides.common.util.UrbanAirshipHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUrbanAirshipHelperFactory implements Factory<UrbanAirshipHelper> {
  private final ApplicationModule module;
  private final Provider<SharedPreferences> sharedPrefsProvider;
  
  public ApplicationModule_ProvideUrbanAirshipHelperFactory(ApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {  
    assert module != null;
    this.module = module;
    assert sharedPrefsProvider != null;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  /**
   * Each call builds through the module again, so repeated requests get separate helpers unless
   * the module itself returns a shared one.
   */
  @Override
  public UrbanAirshipHelper get() {  
    return Preconditions.checkNotNull(
        module.provideUrbanAirshipHelper(sharedPrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but returns the object typed as the Factory interface.
   */
  public static Factory<UrbanAirshipHelper> create(ApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {  
    return new ApplicationModule_ProvideUrbanAirshipHelperFactory(module, sharedPrefsProvider);
  }
}
