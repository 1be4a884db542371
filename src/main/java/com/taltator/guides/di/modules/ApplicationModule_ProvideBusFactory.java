/*
 * Supplies a Bus by calling the module's no-argument provideBus; no instance is kept here, so each
 * get() calls provideBus again, and a null return throws NullPointerException.
 */
package com.taltator.guides.di.modules;

import com.taltator.guides.common.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBusFactory implements Factory<Bus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBusFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {  
    return Preconditions.checkNotNull(
        module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bus> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideBusFactory(module);
  }
}
