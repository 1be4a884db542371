package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the navCityCache, sharedPrefsCache and bus fields of a
 * GetNavCitiesByNameJob from three providers. The constructor and the static create keep the
 * providers, and injectMembers delegates to injectFields.
 */
public final class GetNavCitiesByNameJob_MembersInjector implements MembersInjector<GetNavCitiesByNameJob> {
  private final Provider<NavCityCache> navCityCacheProvider;

  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;

  private final Provider<Bus> busProvider;

  @Override
  public void injectMembers(GetNavCitiesByNameJob instance) {
    injectFields(instance);
  }

  public GetNavCitiesByNameJob_MembersInjector(
      Provider<NavCityCache> navCityCacheProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<Bus> busProvider) {
    // Each assert checks its provider only with assertions enabled; the assignment always runs.
    assert navCityCacheProvider != null;
    this.navCityCacheProvider = navCityCacheProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<GetNavCitiesByNameJob> create(
      Provider<NavCityCache> navCityCacheProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<Bus> busProvider) {
    return new GetNavCitiesByNameJob_MembersInjector(navCityCacheProvider, sharedPrefsCacheProvider, busProvider);
  }

  /**
   * Throws NullPointerException for a null job before any provider is called. It then assigns one
   * value from each provider in declaration order.
   */
  public void injectFields(GetNavCitiesByNameJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navCityCache = navCityCacheProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    instance.bus = busProvider.get();
  }
}
