package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the navCityCache, sharedPrefsCache and bus fields of a
 * GetNavCitiesByContinentJob. The three providers are stored by the constructor or the static
 * create. injectMembers forwards to injectFields, which reads each provider once per injected job.
 */
public final class GetNavCitiesByContinentJob_MembersInjector implements MembersInjector<GetNavCitiesByContinentJob> {
  private final Provider<NavCityCache> navCityCacheProvider;

  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;

  private final Provider<Bus> busProvider;

  @Override
  public void injectMembers(GetNavCitiesByContinentJob instance) {
    injectFields(instance);
  }

  public GetNavCitiesByContinentJob_MembersInjector(
      Provider<NavCityCache> navCityCacheProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<Bus> busProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at its get() call.
    assert navCityCacheProvider != null;
    this.navCityCacheProvider = navCityCacheProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<GetNavCitiesByContinentJob> create(
      Provider<NavCityCache> navCityCacheProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<Bus> busProvider) {
    return new GetNavCitiesByContinentJob_MembersInjector(navCityCacheProvider, sharedPrefsCacheProvider, busProvider);
  }

  /**
   * A null instance throws NullPointerException before any provider is called. Each field then
   * receives a fresh get() result, so sharing between jobs depends on the providers' scope.
   */
  public void injectFields(GetNavCitiesByContinentJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navCityCache = navCityCacheProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    instance.bus = busProvider.get();
  }
}
