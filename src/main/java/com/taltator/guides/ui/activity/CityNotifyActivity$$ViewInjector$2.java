package com.taltator.guides.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Notify-image click handler. The debouncing base class drops rapid repeat taps, so toggleNotify
 * runs once.
 */
class CityNotifyActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final CityNotifyActivity$$ViewInjector injector;
  final CityNotifyActivity activity;

  CityNotifyActivity$$ViewInjector$2(CityNotifyActivity$$ViewInjector injector, CityNotifyActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(
    View view
  ) {
    activity.onNotifyClick();
  }

}
