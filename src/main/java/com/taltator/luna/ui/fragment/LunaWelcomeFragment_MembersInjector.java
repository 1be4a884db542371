/*
 * Fills the presenter field of a LunaWelcomeFragment: create wraps a provider, and each
 * injectMembers call reads one presenter from it and stores it on the given fragment.
 */
package com.taltator.luna.ui.fragment;

import com.taltator.luna.ui.presenter.LunaLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LunaWelcomeFragment_MembersInjector implements MembersInjector<LunaWelcomeFragment> {
  private final Provider<LunaLoginPresenter> presenterProvider;

  public LunaWelcomeFragment_MembersInjector(Provider<LunaLoginPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LunaWelcomeFragment> create(Provider<LunaLoginPresenter> presenterProvider) {
    return new LunaWelcomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LunaWelcomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether fragments share a presenter depends on
    // how that provider was built.
    instance.presenter = presenterProvider.get();
  }
}
