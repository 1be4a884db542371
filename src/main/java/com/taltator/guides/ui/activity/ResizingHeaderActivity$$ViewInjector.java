/*
 * Binds the three header views of a ResizingHeaderActivity from the layout source, and clears them
 * again on reset.
 */
package com.taltator.guides.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.taltator.guides.R;

/**
 * Binds the header views of ResizingHeaderActivity. The superclass call binds the BaseActivity
 * views first.
 */
public class ResizingHeaderActivity$$ViewInjector<T extends com.taltator.guides.ui.activity.ResizingHeaderActivity> extends com.taltator.guides.ui.activity.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent, so the layout must contain every one of these
    // views.
    view = finder.findRequiredView(source, R.id.rlActionbar, "field 'rlActionbar'");
    target.rlActionbar = finder.castView(view, R.id.rlActionbar, "field 'rlActionbar'");
    view = finder.findRequiredView(source, R.id.vShadow, "field 'vShadow'");
    // The shadow is kept as a plain View, so it needs no cast.
    target.vShadow = view;
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.ivSearch, "field 'ivSearch'");
  }

  @Override public void reset(T target) {
    // The superclass clears the base fields before these three are nulled.
    super.reset(target);

    target.rlActionbar = null;
    target.vShadow = null;
    target.ivSearch = null;
  }
}
