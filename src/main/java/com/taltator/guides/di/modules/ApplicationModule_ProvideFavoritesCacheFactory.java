/*
 * Supplies a FavoritesCache by passing a SharedPrefsCache, a ParseHelper and an AnalyticsHelper,
 * each from its own Provider, to the module's provideFavoritesCache. FavoritesCache is also a
 * parameter of the CityDatabaseAdapter factory in this package, so a change to this result's type
 * affects that wiring. The constructor only stores references; resolution happens in get().
 */
package com.taltator.guides.di.modules;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.ParseHelper;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.data.cache.SharedPrefsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFavoritesCacheFactory implements Factory<FavoritesCache> {
  private final ApplicationModule module;

  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;

  private final Provider<ParseHelper> parseHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ApplicationModule_ProvideFavoritesCacheFactory(ApplicationModule module, Provider<SharedPrefsCache> sharedPrefsCacheProvider, Provider<ParseHelper> parseHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {  
    // The checks below are Java asserts, active only with assertions enabled; otherwise nulls pass
    // through and fail later in get().
    assert module != null;
    this.module = module;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert parseHelperProvider != null;
    this.parseHelperProvider = parseHelperProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public FavoritesCache get() {  
    // Arguments resolve left to right, shared prefs cache first and analytics helper last. All
    // three Providers are asked again on every call, and a null module result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFavoritesCache(sharedPrefsCacheProvider.get(), parseHelperProvider.get(), analyticsHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesCache> create(ApplicationModule module, Provider<SharedPrefsCache> sharedPrefsCacheProvider, Provider<ParseHelper> parseHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {  
    return new ApplicationModule_ProvideFavoritesCacheFactory(module, sharedPrefsCacheProvider, parseHelperProvider, analyticsHelperProvider);
  }
}
