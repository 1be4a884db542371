package com.taltator.luna.ui.presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LunaNeedHelpHelper_Factory implements Factory<LunaNeedHelpHelper> {
  private final Provider<LunaLoginPresenter> presenterProvider;

  public LunaNeedHelpHelper_Factory(Provider<LunaLoginPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LunaNeedHelpHelper get() {
    // The presenter is handed over as a Lazy: the helpers are built while the presenter itself is.
    return new LunaNeedHelpHelper(DoubleCheck.lazy(presenterProvider));
  }

  public static Factory<LunaNeedHelpHelper> create(Provider<LunaLoginPresenter> presenterProvider) {
    return new LunaNeedHelpHelper_Factory(presenterProvider);
  }
}
