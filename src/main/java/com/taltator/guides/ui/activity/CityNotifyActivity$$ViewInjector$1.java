package com.taltator.guides.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Root-container click handler. The debouncing base class ignores a repeat tap arriving before it
 * re-enables.
 */
class CityNotifyActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final CityNotifyActivity$$ViewInjector injector;
  final CityNotifyActivity activity;

  CityNotifyActivity$$ViewInjector$1(CityNotifyActivity$$ViewInjector injector, CityNotifyActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(
    View view
  ) {
    activity.onRootClick();
  }

}
