/*
 * Dagger member injector for PoiItemView. It keeps one provider per injected field, and
 * injectMembers pulls a value from each provider and writes it straight into the view's fields.
 */
package com.taltator.guides.ui.view;

import com.taltator.guides.common.util.LocationHelper;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.SharedPrefsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoiItemView_MembersInjector implements MembersInjector<PoiItemView> {
  private final Provider<LocationHelper> locationHelperProvider;
  private final Provider<SharedPrefsCache> prefsCacheProvider;
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;

  public PoiItemView_MembersInjector(Provider<LocationHelper> locationHelperProvider, Provider<SharedPrefsCache> prefsCacheProvider, Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider) {
    // These asserts act only when Java assertions are enabled. Otherwise a null provider is
    // accepted here and fails later, when injectMembers calls get on it.
    assert locationHelperProvider != null;
    this.locationHelperProvider = locationHelperProvider;
    assert prefsCacheProvider != null;
    this.prefsCacheProvider = prefsCacheProvider;
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
  }

  @Override
  public void injectMembers(PoiItemView instance) {
    // A null view is rejected with an explicit NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get runs on every injection, so whether views share one object depends on
    // that provider's scope.
    instance.locationHelper = locationHelperProvider.get();
    instance.prefsCache = prefsCacheProvider.get();
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
  }

  public static MembersInjector<PoiItemView> create(Provider<LocationHelper> locationHelperProvider, Provider<SharedPrefsCache> prefsCacheProvider, Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider) {
    return new PoiItemView_MembersInjector(locationHelperProvider, prefsCacheProvider, cityDatabaseAdapterProvider);
  }
}
