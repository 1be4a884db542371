/*
 * Supplies the Luna API manager and the bus to a RefreshLunaTokenJob after it has been built. Each
 * injectMembers call asks each provider for a value and writes it into the matching field. The
 * job's context field is not touched here, because the job sets it itself.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.luna.LunaAPIManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshLunaTokenJob_MembersInjector implements MembersInjector<RefreshLunaTokenJob> {
  private final Provider<LunaAPIManager> lunaAPIManagerProvider;
  private final Provider<Bus> busProvider;

  public RefreshLunaTokenJob_MembersInjector(
      Provider<LunaAPIManager> lunaAPIManagerProvider,
      Provider<Bus> busProvider) {  
    // Asserts run only with assertions enabled, so otherwise a null provider can be stored
    // unnoticed.
    assert lunaAPIManagerProvider != null;
    this.lunaAPIManagerProvider = lunaAPIManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<RefreshLunaTokenJob> create(
      Provider<LunaAPIManager> lunaAPIManagerProvider,
      Provider<Bus> busProvider) {  
      return new RefreshLunaTokenJob_MembersInjector(lunaAPIManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(RefreshLunaTokenJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lunaAPIManager = lunaAPIManagerProvider.get();
    instance.bus = busProvider.get();
  }
}
