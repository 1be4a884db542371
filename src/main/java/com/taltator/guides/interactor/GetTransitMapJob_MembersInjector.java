/*
 * Assigns the only injectable field of a GetTransitMapJob, its Bus, from a stored provider on each
 * injectMembers call. The context and map id are set by the job itself.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetTransitMapJob_MembersInjector implements MembersInjector<GetTransitMapJob> {
  private final Provider<Bus> busProvider;

  public GetTransitMapJob_MembersInjector(Provider<Bus> busProvider) {  
    // Checked only when assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(GetTransitMapJob instance) {  
    // Null jobs are rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
  }

  public static MembersInjector<GetTransitMapJob> create(Provider<Bus> busProvider) {  
    return new GetTransitMapJob_MembersInjector(busProvider);
  }
}
