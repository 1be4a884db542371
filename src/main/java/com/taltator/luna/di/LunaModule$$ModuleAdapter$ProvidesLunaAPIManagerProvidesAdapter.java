/*
 * Binds LunaAPIManager to LunaModule.providesLunaAPIManager, which forwards to
 * LunaAPIManager.getInstance.
 */
package com.taltator.luna.di;

import com.taltator.luna.LunaAPIManager;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class LunaModule$$ModuleAdapter$ProvidesLunaAPIManagerProvidesAdapter extends ProvidesBinding<LunaAPIManager>
        implements Provider<LunaAPIManager> {
  private final LunaModule module;

  public LunaModule$$ModuleAdapter$ProvidesLunaAPIManagerProvidesAdapter(LunaModule module) {
    // Marked singleton here as well, so the graph caches what getInstance returns instead of
    // calling it on every injection.
    super("com.taltator.luna.LunaAPIManager", true, "com.taltator.luna.di.LunaModule", "providesLunaAPIManager");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public LunaAPIManager get() {
    return module.providesLunaAPIManager();
  }
}
