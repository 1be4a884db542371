package com.taltator.guides.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Notify-text click handler. It is debounced like the image, and both call toggleNotify.
 */
class CityNotifyActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final CityNotifyActivity$$ViewInjector injector;
  final CityNotifyActivity activity;

  CityNotifyActivity$$ViewInjector$3(CityNotifyActivity$$ViewInjector injector, CityNotifyActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(
    View view
  ) {
    activity.onNotifyTextClick();
  }

}
