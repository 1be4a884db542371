/*
 * Binds LunaCookieManager to LunaModule.providesLunaCookieManager as a singleton. Because of that,
 * the same manager reaches both the default CookieHandler and the LunaAPI request interceptor.
 */
package com.taltator.luna.di;

import com.taltator.luna.data.api.LunaCookieManager;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class LunaModule$$ModuleAdapter$ProvidesLunaCookieManagerProvidesAdapter extends ProvidesBinding<LunaCookieManager>
        implements Provider<LunaCookieManager> {
  private final LunaModule module;

  public LunaModule$$ModuleAdapter$ProvidesLunaCookieManagerProvidesAdapter(LunaModule module) {
    super("com.taltator.luna.data.api.LunaCookieManager", true, "com.taltator.luna.di.LunaModule", "providesLunaCookieManager");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public LunaCookieManager get() {
    // The module method builds a new manager on each call; the singleton flag is what lets the
    // graph keep just one.
    return module.providesLunaCookieManager();
  }
}
