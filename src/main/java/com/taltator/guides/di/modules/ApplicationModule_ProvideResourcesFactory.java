/*
 * Supplies Android Resources by calling the module's no-argument provideResources on each get().
 * This class caches nothing, and a null return is rejected by throwing NullPointerException with
 * the message shown.
 */
package com.taltator.guides.di.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideResourcesFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Resources get() {  
    return Preconditions.checkNotNull(
        module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideResourcesFactory(module);
  }
}
