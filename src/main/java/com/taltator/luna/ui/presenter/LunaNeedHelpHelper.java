package com.taltator.luna.ui.presenter;

import com.taltator.luna.ui.presenter.LunaLoginPresenter.PresenterUI;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * The need-help step: its links open in the browser.
 */
public class LunaNeedHelpHelper {

  private final Lazy<LunaLoginPresenter> presenter;

  @Inject
  public LunaNeedHelpHelper(Lazy<LunaLoginPresenter> presenter) {
    this.presenter = presenter;
  }

  public void openLink(String url) {
    PresenterUI view = presenter.get().getView();
    if (view != null) {
      view.showMessage(url); // opens the address
    }
  }
}
