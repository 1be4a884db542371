/*
 * Dagger factory whose get calls LunaModule.provideLunaCookieManager each time, so every call
 * builds a fresh manager with an ACCEPT_ALL policy, and one instance is kept only if the caller
 * holds on to the result.
 */
package com.taltator.luna.di.modules;

import com.taltator.luna.data.api.LunaCookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LunaModule_ProvidesLunaCookieManagerFactory implements Factory<LunaCookieManager> {
  private final LunaModule module;

  public LunaModule_ProvidesLunaCookieManagerFactory(LunaModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LunaCookieManager get() {  
    return Preconditions.checkNotNull(
        module.provideLunaCookieManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LunaCookieManager> create(LunaModule module) {  
    return new LunaModule_ProvidesLunaCookieManagerFactory(module);
  }
}
