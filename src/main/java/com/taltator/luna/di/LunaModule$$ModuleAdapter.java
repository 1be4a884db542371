/*
 * Describes LunaModule to the Dagger 1 runtime: which classes may be injected from it, that it
 * includes no other modules and requests no static injection, and which provider bindings it
 * contributes. newModule supplies a LunaModule when none is passed in. getBindings registers one
 * adapter per @Provides method, each keyed by the provided type's name and all wrapping the same
 * module instance.
 */
package com.taltator.luna.di;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for LunaModule.
 */
public final class LunaModule$$ModuleAdapter extends ModuleAdapter<LunaModule> {
  private static final String[] INJECTS = { "members/com.taltator.luna.LunaAPIManager", "members/com.taltator.luna.ui.activity.LunaLoginActivity", "members/com.taltator.luna.ui.fragment.LunaWelcomeFragment", "members/com.taltator.luna.ui.fragment.LunaNeedHelpFragment", "members/com.taltator.luna.ui.fragment.LunaSelectCountryFragment", "members/com.taltator.luna.ui.fragment.LunaSignInFragment", "members/com.taltator.luna.ui.fragment.LunaSignUpFragment", "members/com.taltator.luna.ui.fragment.LunaSuccessLoginFragment", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public LunaModule$$ModuleAdapter() {
    // complete set to true requires every dependency of the listed classes to resolve from this
    // module's own bindings.
    super(LunaModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public LunaModule newModule() {
    return new LunaModule();
  }

  @Override public void getBindings(BindingsGroup bindings, LunaModule module) {
    bindings.contributeProvidesBinding("com.taltator.luna.LunaAPIManager", new LunaModule$$ModuleAdapter$ProvidesLunaAPIManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.taltator.luna.data.api.LunaCookieManager", new LunaModule$$ModuleAdapter$ProvidesLunaCookieManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.taltator.luna.data.api.LunaAPI", new LunaModule$$ModuleAdapter$ProvidesLunaAPIProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.taltator.luna.data.api.StaticFilesAPI", new LunaModule$$ModuleAdapter$ProvidesStaticFilesAPIProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.google.gson.Gson", new LunaModule$$ModuleAdapter$ProvidesGsonProvidesAdapter(module));
    bindings.contributeProvidesBinding("java.util.concurrent.ExecutorService", new LunaModule$$ModuleAdapter$GetExecutorThreadPoolProvidesAdapter(module));
  }
}
