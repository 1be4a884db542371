/*
 * Builds a LunaSelectCountryHelper: get wraps the presenter provider in a Lazy, passes it to the
 * constructor, then lets the members injector set the staticFilesAPI field. Each get returns a new
 * helper with its own Lazy.
 */
package com.taltator.luna.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LunaSelectCountryHelper_Factory implements Factory<LunaSelectCountryHelper> {
  private final MembersInjector<LunaSelectCountryHelper> lunaSelectCountryHelperMembersInjector;
  private final Provider<LunaLoginPresenter> presenterProvider;

  public LunaSelectCountryHelper_Factory(
      MembersInjector<LunaSelectCountryHelper> lunaSelectCountryHelperMembersInjector,
      Provider<LunaLoginPresenter> presenterProvider) {
    assert lunaSelectCountryHelperMembersInjector != null;
    this.lunaSelectCountryHelperMembersInjector = lunaSelectCountryHelperMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LunaSelectCountryHelper get() {
    // DoubleCheck.lazy looks the presenter up only on the helper's first presenter.get() and
    // reuses it afterwards. The staticFilesAPI field is set after construction, so nothing may
    // call loadCountries before this returns.
    return MembersInjectors.injectMembers(
        lunaSelectCountryHelperMembersInjector,
        new LunaSelectCountryHelper(DoubleCheck.lazy(presenterProvider)));
  }

  public static Factory<LunaSelectCountryHelper> create(
      MembersInjector<LunaSelectCountryHelper> lunaSelectCountryHelperMembersInjector,
      Provider<LunaLoginPresenter> presenterProvider) {
    return new LunaSelectCountryHelper_Factory(lunaSelectCountryHelperMembersInjector, presenterProvider);
  }
}
