/*
 * Dagger factory for LunaAPI that fetches a LunaCookieManager from its provider and passes it to
 * LunaModule.provideLunaAPI. Each get reinstalls the default CookieHandler, rebuilds the HTTP
 * client and Retrofit, and overwrites the module's retrofit field.
 */
package com.taltator.luna.di.modules;

import com.taltator.luna.data.api.LunaAPI;
import com.taltator.luna.data.api.LunaCookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LunaModule_ProvidesLunaAPIFactory implements Factory<LunaAPI> {
  private final LunaModule module;
  private final Provider<LunaCookieManager> cookieManagerProvider;

  public LunaModule_ProvidesLunaAPIFactory(
      LunaModule module, Provider<LunaCookieManager> cookieManagerProvider) {  
    assert module != null;
    this.module = module;
    assert cookieManagerProvider != null;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public LunaAPI get() {  
    // The provider is resolved before the module method runs, so the cookie manager is created
    // first; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLunaAPI(cookieManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LunaAPI> create(
      LunaModule module, Provider<LunaCookieManager> cookieManagerProvider) {  
    return new LunaModule_ProvidesLunaAPIFactory(module, cookieManagerProvider);
  }
}
