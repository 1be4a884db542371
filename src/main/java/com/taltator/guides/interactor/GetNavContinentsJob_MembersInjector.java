package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.NavContinentCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the navContinentCache and bus fields of a GetNavContinentsJob
 * from two providers. The constructor and the static create only store the providers, and
 * injectMembers delegates to injectFields, which does the assignment.
 */
public final class GetNavContinentsJob_MembersInjector implements MembersInjector<GetNavContinentsJob> {
  private final Provider<NavContinentCache> navContinentCacheProvider;

  private final Provider<Bus> busProvider;

  @Override
  public void injectMembers(GetNavContinentsJob instance) {
    injectFields(instance);
  }

  public GetNavContinentsJob_MembersInjector(
      Provider<NavContinentCache> navContinentCacheProvider,
      Provider<Bus> busProvider) {
    // These asserts check the providers only when assertions are enabled; each provider is stored
    // either way.
    assert navContinentCacheProvider != null;
    this.navContinentCacheProvider = navContinentCacheProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<GetNavContinentsJob> create(
      Provider<NavContinentCache> navContinentCacheProvider,
      Provider<Bus> busProvider) {
    return new GetNavContinentsJob_MembersInjector(navContinentCacheProvider, busProvider);
  }

  /**
   * Rejects a null instance with NullPointerException before any provider is called. Otherwise it
   * pulls one value from each provider and writes it into the job.
   */
  public void injectFields(GetNavContinentsJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navContinentCache = navContinentCacheProvider.get();
    instance.bus = busProvider.get();
  }
}
