/*
 * Binds StaticFilesAPI to LunaModule.providesStaticFilesAPI as a singleton. Unlike the LunaAPI
 * binding it has no dependencies, so it overrides neither attach nor getDependencies.
 */
package com.taltator.luna.di;

import com.taltator.luna.data.api.StaticFilesAPI;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class LunaModule$$ModuleAdapter$ProvidesStaticFilesAPIProvidesAdapter extends ProvidesBinding<StaticFilesAPI>
        implements Provider<StaticFilesAPI> {
  private final LunaModule module;

  public LunaModule$$ModuleAdapter$ProvidesStaticFilesAPIProvidesAdapter(LunaModule module) {
    super("com.taltator.luna.data.api.StaticFilesAPI", true, "com.taltator.luna.di.LunaModule", "providesStaticFilesAPI");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public StaticFilesAPI get() {
    // Each call builds a new RestAdapter; the graph does the caching.
    return module.providesStaticFilesAPI();
  }
}
