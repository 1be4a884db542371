/*
 * Fills the presenter field of a LunaSelectCountryFragment from a Provider. create wraps the
 * provider; injectMembers rejects a null fragment with NullPointerException and otherwise assigns
 * the provider's presenter.
 */
package com.taltator.luna.ui.fragment;

import com.taltator.luna.ui.presenter.LunaLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LunaSelectCountryFragment_MembersInjector implements MembersInjector<LunaSelectCountryFragment> {
  private final Provider<LunaLoginPresenter> presenterProvider;

  public LunaSelectCountryFragment_MembersInjector(Provider<LunaLoginPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider passes here and
    // fails later in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LunaSelectCountryFragment> create(Provider<LunaLoginPresenter> presenterProvider) {
    return new LunaSelectCountryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LunaSelectCountryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
