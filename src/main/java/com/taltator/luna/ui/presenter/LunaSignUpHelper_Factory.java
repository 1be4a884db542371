package com.taltator.luna.ui.presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LunaSignUpHelper_Factory implements Factory<LunaSignUpHelper> {
  private final Provider<LunaLoginPresenter> presenterProvider;

  public LunaSignUpHelper_Factory(Provider<LunaLoginPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LunaSignUpHelper get() {
    // The presenter is handed over as a Lazy: the helpers are built while the presenter itself is.
    return new LunaSignUpHelper(DoubleCheck.lazy(presenterProvider));
  }

  public static Factory<LunaSignUpHelper> create(Provider<LunaLoginPresenter> presenterProvider) {
    return new LunaSignUpHelper_Factory(presenterProvider);
  }
}
