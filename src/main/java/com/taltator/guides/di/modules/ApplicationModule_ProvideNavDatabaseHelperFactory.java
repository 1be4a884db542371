/*
 * Supplies a NavDatabaseHelper by calling the module's no-argument provideNavDatabaseHelper. The
 * helper it returns is the input the NavCityCache and NavContinentCache factories here expect.
 * Each get() calls the module again, and a null return throws NullPointerException.
 */
package com.taltator.guides.di.modules;

import com.taltator.guides.data.cache.NavDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNavDatabaseHelperFactory implements Factory<NavDatabaseHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNavDatabaseHelperFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public NavDatabaseHelper get() {  
    return Preconditions.checkNotNull(
        module.provideNavDatabaseHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavDatabaseHelper> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideNavDatabaseHelperFactory(module);
  }
}
