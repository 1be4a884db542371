package com.taltator.luna.ui.presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LunaSignInHelper_Factory implements Factory<LunaSignInHelper> {
  private final Provider<LunaLoginPresenter> presenterProvider;

  public LunaSignInHelper_Factory(Provider<LunaLoginPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LunaSignInHelper get() {
    // The presenter is handed over as a Lazy: the helpers are built while the presenter itself is.
    return new LunaSignInHelper(DoubleCheck.lazy(presenterProvider));
  }

  public static Factory<LunaSignInHelper> create(Provider<LunaLoginPresenter> presenterProvider) {
    return new LunaSignInHelper_Factory(presenterProvider);
  }
}
