package com.taltator.guides.ui.activity;

import com.taltator.guides.data.cache.SharedPrefsCache;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the dialog's prefs cache (the dialog takes no base fields).
 */
public final class CityNotifyDialogFragment_MembersInjector implements MembersInjector<CityNotifyDialogFragment> {
  private final Provider<SharedPrefsCache> prefsCacheProvider;

  public CityNotifyDialogFragment_MembersInjector(
      Provider<SharedPrefsCache> prefsCacheProvider) {
    assert prefsCacheProvider != null;
    this.prefsCacheProvider = prefsCacheProvider;
  }

  public static MembersInjector<CityNotifyDialogFragment> create(
      Provider<SharedPrefsCache> prefsCacheProvider) {
    return new CityNotifyDialogFragment_MembersInjector(prefsCacheProvider);
  }

  @Override
  public void injectMembers(CityNotifyDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefsCache = prefsCacheProvider.get();
  }
}
