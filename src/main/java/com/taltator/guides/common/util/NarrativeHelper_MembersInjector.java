/*
 * A Dagger members injector that holds one provider each for the layout inflater, the navigator
 * and the city database adapter, and assigns their values straight into a NarrativeHelper's
 * fields.
 */
package com.taltator.guides.common.util;

import android.view.LayoutInflater;

import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NarrativeHelper_MembersInjector implements MembersInjector<NarrativeHelper> {
  private final Provider<LayoutInflater> layoutInflater;
  private final Provider<Navigator> navigator;
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapter;

  public NarrativeHelper_MembersInjector(
      Provider<LayoutInflater> layoutInflater,
      Provider<Navigator> navigator,
      Provider<CityDatabaseAdapter> cityDatabaseAdapter) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is accepted
    // here and only fails when injectMembers calls get() on it.
    assert layoutInflater != null;
    this.layoutInflater = layoutInflater;
    assert navigator != null;
    this.navigator = navigator;
    assert cityDatabaseAdapter != null;
    this.cityDatabaseAdapter = cityDatabaseAdapter;
  }

  @Override
  public void injectMembers(NarrativeHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried at injection time, not at construction, so each helper receives
    // whatever its provider's scope yields at that moment.
    instance.layoutInflater = layoutInflater.get();
    instance.navigator = navigator.get();
    instance.cityDatabaseAdapter = cityDatabaseAdapter.get();
  }

  public static MembersInjector<NarrativeHelper> create(
      Provider<LayoutInflater> layoutInflater,
      Provider<Navigator> navigator,
      Provider<CityDatabaseAdapter> cityDatabaseAdapter) {
    return new NarrativeHelper_MembersInjector(layoutInflater, navigator, cityDatabaseAdapter);
  }
}
