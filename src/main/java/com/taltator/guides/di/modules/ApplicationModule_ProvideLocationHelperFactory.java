/*
 * Supplies a LocationHelper by calling the module's no-argument provideLocationHelper on every
 * get(). No instance is stored here, and a null return is turned into a NullPointerException
 * carrying the message below.
 */
package com.taltator.guides.di.modules;

import com.taltator.guides.common.util.LocationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLocationHelperFactory implements Factory<LocationHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLocationHelperFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationHelper get() {  
    return Preconditions.checkNotNull(
        module.provideLocationHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationHelper> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideLocationHelperFactory(module);
  }
}
