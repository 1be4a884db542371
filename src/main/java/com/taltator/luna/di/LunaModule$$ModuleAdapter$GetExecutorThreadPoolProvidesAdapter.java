/*
 * Binds ExecutorService to LunaModule.getExecutorThreadPool, so the graph calls this adapter
 * whenever an ExecutorService is injected.
 */
package com.taltator.luna.di;

import dagger.internal.ProvidesBinding;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LunaModule$$ModuleAdapter$GetExecutorThreadPoolProvidesAdapter extends ProvidesBinding<ExecutorService>
        implements Provider<ExecutorService> {
  private final LunaModule module;

  public LunaModule$$ModuleAdapter$GetExecutorThreadPoolProvidesAdapter(LunaModule module) {
    // The true argument marks the binding as singleton, matching @Singleton, so the graph keeps
    // the first pool it gets.
    super("java.util.concurrent.ExecutorService", true, "com.taltator.luna.di.LunaModule", "getExecutorThreadPool");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public ExecutorService get() {
    return module.getExecutorThreadPool();
  }
}
