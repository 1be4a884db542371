/*
 * Sets a Navigator's LunaAPIManager field from one provider given at construction; injectMembers
 * rejects a null Navigator and then asks the provider once per call.
 */
package com.taltator.guides.ui.navigation;

import com.taltator.luna.LunaAPIManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Navigator_MembersInjector implements MembersInjector<Navigator> {
  private final Provider<LunaAPIManager> lunaApiManagerProvider;
  
  public Navigator_MembersInjector(Provider<LunaAPIManager> lunaApiManagerProvider) {  
    // The assert guards against a null provider only when assertions are enabled.
    assert lunaApiManagerProvider != null;
    this.lunaApiManagerProvider = lunaApiManagerProvider;
  }

  public static MembersInjector<Navigator> create(Provider<LunaAPIManager> lunaApiManagerProvider) {  
    return new Navigator_MembersInjector(lunaApiManagerProvider);
  }

  @Override
  public void injectMembers(Navigator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lunaApiManager = lunaApiManagerProvider.get();
  }
}
