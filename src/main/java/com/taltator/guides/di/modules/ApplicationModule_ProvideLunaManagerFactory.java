/*
 * Supplies a LunaAPIManager by calling the module's no-argument provideLunaAPIManager each time
 * get() runs. The factory caches nothing, and a null result from the module throws
 * NullPointerException.
 */
package com.taltator.guides.di.modules;

import com.taltator.luna.LunaAPIManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLunaManagerFactory implements Factory<LunaAPIManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLunaManagerFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LunaAPIManager get() {  
    return Preconditions.checkNotNull(
        module.provideLunaAPIManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LunaAPIManager> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideLunaManagerFactory(module);
  }
}
