/*
 * Fills a MapPoiInfoFragment's three injected fields, the context, the analytics helper and the
 * city database adapter, from providers. The constructor stores the providers, and its asserts
 * check for null only when assertions are enabled. injectMembers rejects a null fragment and then
 * calls get on each provider.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPoiInfoFragment_MembersInjector implements MembersInjector<MapPoiInfoFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;

  public MapPoiInfoFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
  }

  @Override
  public void injectMembers(MapPoiInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns in a fixed order; onViewCreated in the fragment depends on cityDatabaseAdapter being
    // set here before populateViews runs.
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight to it.
   */
  public static MembersInjector<MapPoiInfoFragment> create(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider) {
    return new MapPoiInfoFragment_MembersInjector(contextProvider, analyticsHelperProvider, cityDatabaseAdapterProvider);
  }
}
