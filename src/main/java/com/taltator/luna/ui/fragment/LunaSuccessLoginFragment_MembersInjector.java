/*
 * Assigns the presenter field of a LunaSuccessLoginFragment from a Provider. create wraps the
 * provider; injectMembers throws NullPointerException for a null fragment and otherwise sets the
 * field from the provider.
 */
package com.taltator.luna.ui.fragment;

import com.taltator.luna.ui.presenter.LunaLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LunaSuccessLoginFragment_MembersInjector implements MembersInjector<LunaSuccessLoginFragment> {
  private final Provider<LunaLoginPresenter> presenterProvider;

  public LunaSuccessLoginFragment_MembersInjector(Provider<LunaLoginPresenter> presenterProvider) {
    // Checked only when assertions are enabled; without them a null provider passes here and fails
    // in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LunaSuccessLoginFragment> create(Provider<LunaLoginPresenter> presenterProvider) {
    return new LunaSuccessLoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LunaSuccessLoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
