/*
 * Assigns the presenter field of a LunaNeedHelpFragment from a Provider. create wraps the
 * provider, and injectMembers sets the field, throwing NullPointerException for a null fragment.
 */
package com.taltator.luna.ui.fragment;

import com.taltator.luna.ui.presenter.LunaLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LunaNeedHelpFragment_MembersInjector implements MembersInjector<LunaNeedHelpFragment> {
  private final Provider<LunaLoginPresenter> presenterProvider;

  public LunaNeedHelpFragment_MembersInjector(Provider<LunaLoginPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LunaNeedHelpFragment> create(Provider<LunaLoginPresenter> presenterProvider) {
    return new LunaNeedHelpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LunaNeedHelpFragment instance) {
    // The null check comes before the assignment, so a missing target fails with this message
    // rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
