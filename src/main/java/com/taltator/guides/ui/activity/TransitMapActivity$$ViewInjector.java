/*
 * Binds the transit map's image view and progress bar after the base activity's views, and nulls
 * both on reset.
 */
package com.taltator.guides.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.taltator.guides.R;

/**
 * Binds the transit map image and its progress, after the base screen's views.
 */
public class TransitMapActivity$$ViewInjector<T extends com.taltator.guides.ui.activity.TransitMapActivity> extends com.taltator.guides.ui.activity.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Both views are required; a layout without either id makes findRequiredView throw.
    view = finder.findRequiredView(source, R.id.iv_transit_map, "field 'transitMap'");
    target.transitMap = finder.castView(view, R.id.iv_transit_map, "field 'transitMap'");
    view = finder.findRequiredView(source, R.id.pb_transit_map, "field 'progress'");
    target.progress = finder.castView(view, R.id.pb_transit_map, "field 'progress'");
  }

  @Override public void reset(T target) {
    // The base fields are reset first, then these two.
    super.reset(target);

    target.transitMap = null;
    target.progress = null;
  }
}
