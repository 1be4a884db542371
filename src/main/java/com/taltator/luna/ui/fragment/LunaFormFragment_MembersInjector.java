/*
 * Sets the injected presenter field of a LunaFormFragment from a Provider. create wraps the
 * provider, and injectMembers rejects a null fragment before assigning a presenter from it.
 */
package com.taltator.luna.ui.fragment;

import com.taltator.luna.ui.presenter.LunaLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LunaFormFragment_MembersInjector implements MembersInjector<LunaFormFragment> {
  private final Provider<LunaLoginPresenter> presenterProvider;

  public LunaFormFragment_MembersInjector(Provider<LunaLoginPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LunaFormFragment> create(Provider<LunaLoginPresenter> presenterProvider) {
    return new LunaFormFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LunaFormFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on each injection. Whether every fragment gets the same presenter depends
    // on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
