/*
 * Dagger factory whose get calls LunaModule.provideGson each time, so every call returns a new
 * Gson.
 */
package com.taltator.luna.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LunaModule_ProvidesGsonFactory implements Factory<Gson> {
  private final LunaModule module;

  public LunaModule_ProvidesGsonFactory(LunaModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {  
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGson(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(LunaModule module) {  
    return new LunaModule_ProvidesGsonFactory(module);
  }
}
