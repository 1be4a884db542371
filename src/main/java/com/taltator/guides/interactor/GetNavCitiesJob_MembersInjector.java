package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that writes the navCityCache, sharedPrefsCache and bus fields of a
 * GetNavCitiesJob. The providers are kept by the constructor or the static create. injectMembers
 * forwards to injectFields, which takes one value from each provider per injected job.
 */
public final class GetNavCitiesJob_MembersInjector implements MembersInjector<GetNavCitiesJob> {
  private final Provider<NavCityCache> navCityCacheProvider;

  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;

  private final Provider<Bus> busProvider;

  @Override
  public void injectMembers(GetNavCitiesJob instance) {
    injectFields(instance);
  }

  public GetNavCitiesJob_MembersInjector(
      Provider<NavCityCache> navCityCacheProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<Bus> busProvider) {
    // Assertions guard the providers only when enabled. Without them, a null provider shows up
    // later as an exception at get().
    assert navCityCacheProvider != null;
    this.navCityCacheProvider = navCityCacheProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<GetNavCitiesJob> create(
      Provider<NavCityCache> navCityCacheProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<Bus> busProvider) {
    return new GetNavCitiesJob_MembersInjector(navCityCacheProvider, sharedPrefsCacheProvider, busProvider);
  }

  /**
   * A null target throws NullPointerException first. Then each field receives a fresh get()
   * result, so whether jobs share these objects depends on the providers' scope.
   */
  public void injectFields(GetNavCitiesJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navCityCache = navCityCacheProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    instance.bus = busProvider.get();
  }
}
