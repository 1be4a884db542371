/*
 * Dagger factory whose get calls LunaModule.provideExecutorService each time, so every call
 * returns a new cached thread pool.
 */
package com.taltator.luna.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class LunaModule_GetExecutorThreadPoolFactory implements Factory<ExecutorService> {
  private final LunaModule module;

  public LunaModule_GetExecutorThreadPoolFactory(LunaModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExecutorService get() {  
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideExecutorService(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExecutorService> create(LunaModule module) {  
    return new LunaModule_GetExecutorThreadPoolFactory(module);
  }
}
