/*
 * Binds Gson to LunaModule.providesGson. It has no dependencies of its own, so it needs no attach
 * step.
 */
package com.taltator.luna.di;

import com.google.gson.Gson;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class LunaModule$$ModuleAdapter$ProvidesGsonProvidesAdapter extends ProvidesBinding<Gson>
        implements Provider<Gson> {
  private final LunaModule module;

  public LunaModule$$ModuleAdapter$ProvidesGsonProvidesAdapter(LunaModule module) {
    // The singleton flag is set, so one Gson instance is shared across all injections.
    super("com.google.gson.Gson", true, "com.taltator.luna.di.LunaModule", "providesGson");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public Gson get() {
    return module.providesGson();
  }
}
