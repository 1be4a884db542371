/*
 * Sets the staticFilesAPI field of a LunaSelectCountryHelper from a provider. injectMembers throws
 * on a null helper and asks the provider once per call.
 */
package com.taltator.luna.ui.presenter;

import com.taltator.luna.data.api.StaticFilesAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LunaSelectCountryHelper_MembersInjector implements MembersInjector<LunaSelectCountryHelper> {
  private final Provider<StaticFilesAPI> staticFilesAPIProvider;

  public LunaSelectCountryHelper_MembersInjector(Provider<StaticFilesAPI> staticFilesAPIProvider) {
    assert staticFilesAPIProvider != null;
    this.staticFilesAPIProvider = staticFilesAPIProvider;
  }

  public static MembersInjector<LunaSelectCountryHelper> create(Provider<StaticFilesAPI> staticFilesAPIProvider) {
    return new LunaSelectCountryHelper_MembersInjector(staticFilesAPIProvider);
  }

  @Override
  public void injectMembers(LunaSelectCountryHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // loadCountries calls staticFilesAPI.getCountries with no null check, so a helper that reaches
    // that request before this line runs throws a NullPointerException.
    instance.staticFilesAPI = staticFilesAPIProvider.get();
  }
}
