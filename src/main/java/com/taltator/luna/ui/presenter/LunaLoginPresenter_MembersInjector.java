/*
 * Sets the four helper fields of a LunaLoginPresenter, each from its own provider given at
 * construction. injectMembers throws on a null presenter; otherwise it asks every provider once
 * per call. The fields have package access, which lets this class in the same package assign them.
 */
package com.taltator.luna.ui.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LunaLoginPresenter_MembersInjector implements MembersInjector<LunaLoginPresenter> {
  private final Provider<LunaSignInHelper> signInHelperProvider;
  private final Provider<LunaSignUpHelper> signUpHelperProvider;
  private final Provider<LunaNeedHelpHelper> needHelpHelperProvider;
  private final Provider<LunaSelectCountryHelper> selectCountryHelperProvider;

  public LunaLoginPresenter_MembersInjector(
      Provider<LunaSignInHelper> signInHelperProvider,
      Provider<LunaSignUpHelper> signUpHelperProvider,
      Provider<LunaNeedHelpHelper> needHelpHelperProvider,
      Provider<LunaSelectCountryHelper> selectCountryHelperProvider) {
    // These asserts run only when assertions are enabled; without them a null provider is stored
    // and fails only in injectMembers, with a NullPointerException.
    assert signInHelperProvider != null;
    this.signInHelperProvider = signInHelperProvider;
    assert signUpHelperProvider != null;
    this.signUpHelperProvider = signUpHelperProvider;
    assert needHelpHelperProvider != null;
    this.needHelpHelperProvider = needHelpHelperProvider;
    assert selectCountryHelperProvider != null;
    this.selectCountryHelperProvider = selectCountryHelperProvider;
  }

  public static MembersInjector<LunaLoginPresenter> create(
      Provider<LunaSignInHelper> signInHelperProvider,
      Provider<LunaSignUpHelper> signUpHelperProvider,
      Provider<LunaNeedHelpHelper> needHelpHelperProvider,
      Provider<LunaSelectCountryHelper> selectCountryHelperProvider) {
    return new LunaLoginPresenter_MembersInjector(
        signInHelperProvider, signUpHelperProvider, needHelpHelperProvider, selectCountryHelperProvider);
  }

  @Override
  public void injectMembers(LunaLoginPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper takes the presenter as a Lazy and its constructor only stores it, so the helpers
    // can be made here, while the presenter is still being built.
    instance.signInHelper = signInHelperProvider.get();
    instance.signUpHelper = signUpHelperProvider.get();
    instance.needHelpHelper = needHelpHelperProvider.get();
    instance.selectCountryHelper = selectCountryHelperProvider.get();
  }
}
