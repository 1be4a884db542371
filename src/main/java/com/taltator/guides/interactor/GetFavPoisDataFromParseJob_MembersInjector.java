/*
 * Fills the four injected fields of a GetFavPoisDataFromParseJob from the providers given at
 * construction, calling each provider once per injection. create is a static shortcut for the
 * constructor.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.ParseHelper;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetFavPoisDataFromParseJob_MembersInjector implements MembersInjector<GetFavPoisDataFromParseJob> {
  private final Provider<NavCityCache> navCityCacheProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;
  private final Provider<ParseHelper> parseHelperProvider;
  private final Provider<Bus> busProvider;

  public GetFavPoisDataFromParseJob_MembersInjector(Provider<NavCityCache> navCityCacheProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider, Provider<ParseHelper> parseHelperProvider, Provider<Bus> busProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null provider shows up as
    // a NullPointerException during injection.
    assert navCityCacheProvider != null;
    this.navCityCacheProvider = navCityCacheProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert parseHelperProvider != null;
    this.parseHelperProvider = parseHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<GetFavPoisDataFromParseJob> create(Provider<NavCityCache> navCityCacheProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider, Provider<ParseHelper> parseHelperProvider, Provider<Bus> busProvider) {  
      return new GetFavPoisDataFromParseJob_MembersInjector(navCityCacheProvider, sharedPrefsCacheProvider, parseHelperProvider, busProvider);
  }

  @Override
  public void injectMembers(GetFavPoisDataFromParseJob instance) {  
    // Rejects a null job at the start with a clear message, instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a fresh or a shared instance depends on how the provider is bound, since
    // the injector holds only the providers.
    instance.navCityCache = navCityCacheProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    instance.parseHelper = parseHelperProvider.get();
    instance.bus = busProvider.get();
  }
}
