/*
 * Binds LunaAPI to LunaModule.providesLunaAPI, which needs the LunaCookieManager. attach resolves
 * that binding, getDependencies lists it among the get-time dependencies, and get passes its
 * instance into the module method.
 */
package com.taltator.luna.di;

import com.taltator.luna.data.api.LunaAPI;
import com.taltator.luna.data.api.LunaCookieManager;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class LunaModule$$ModuleAdapter$ProvidesLunaAPIProvidesAdapter extends ProvidesBinding<LunaAPI>
        implements Provider<LunaAPI> {
  private final LunaModule module;
  private Binding<LunaCookieManager> cookieManager;

  public LunaModule$$ModuleAdapter$ProvidesLunaAPIProvidesAdapter(LunaModule module) {
    super("com.taltator.luna.data.api.LunaAPI", true, "com.taltator.luna.di.LunaModule", "providesLunaAPI");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    cookieManager = (Binding<LunaCookieManager>) linker.requestBinding("com.taltator.luna.data.api.LunaCookieManager", LunaModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed under getBindings rather than injectMembersBindings because get itself calls
    // cookieManager.get.
    getBindings.add(cookieManager);
  }

  @Override
  public LunaAPI get() {
    // cookieManager stays null until attach has run, so get depends on the linker attaching this
    // adapter first.
    return module.providesLunaAPI(cookieManager.get());
  }
}
