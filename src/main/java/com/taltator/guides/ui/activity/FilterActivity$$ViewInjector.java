/*
 * Binds the filter screen's views by id onto FilterActivity's fields after the base class binds
 * its own, and clears them again on reset. Each lookup goes through findRequiredView, so a layout
 * lacking any of these five ids fails during inject instead of leaving a field null.
 */
package com.taltator.guides.ui.activity;

import android.view.View;

import com.taltator.guides.R;

import butterknife.ButterKnife;

public class FilterActivity$$ViewInjector<T extends FilterActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's bindings run first, so inherited view fields are set before these.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.vg_root_container, "field 'vgRootContainer'");
    target.rootContainer = finder.castView(view, R.id.vg_root_container, "field 'vgRootContainer'");
    view = finder.findRequiredView(source, R.id.rv_subtypes, "field 'rvSubtypes'");
    target.subtypesList = finder.castView(view, R.id.rv_subtypes, "field 'rvSubtypes'");
    view = finder.findRequiredView(source, R.id.tv_total_submit, "field 'tvTotalSubmit'");
    target.totalSubmit = finder.castView(view, R.id.tv_total_submit, "field 'tvTotalSubmit'");
    view = finder.findRequiredView(source, R.id.vg_cancel, "field 'vgCancel'");
    target.cancelContainer = finder.castView(view, R.id.vg_cancel, "field 'vgCancel'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset'");
    target.resetView = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
  }

  @Override public void reset(T target) {
    // The parent clears its own fields first; then the five view references here are dropped so
    // the activity no longer holds them.
    super.reset(target);

    target.rootContainer = null;
    target.subtypesList = null;
    target.totalSubmit = null;
    target.cancelContainer = null;
    target.resetView = null;
  }
}
