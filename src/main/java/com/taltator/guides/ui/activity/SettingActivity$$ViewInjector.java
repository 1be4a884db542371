/*
 * Binds SettingActivity's views and its back-button click. inject first lets the
 * ResizingHeaderActivity binder do its part. It then finds five required views by id, casts each
 * one to its field's type and stores it. Last, it attaches a debounced listener that calls
 * clickBack. reset clears the same five fields after the superclass reset.
 */
package com.taltator.guides.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taltator.guides.R;

public class SettingActivity$$ViewInjector<T extends com.taltator.guides.ui.activity.SettingActivity> extends com.taltator.guides.ui.activity.ResizingHeaderActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the layout lacks this id; the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.vgFrameContainer, "field 'vgFrameContainer'");
    target.vgFrameContainer = finder.castView(view, R.id.vgFrameContainer, "field 'vgFrameContainer'");
    view = finder.findRequiredView(source, R.id.wvHtml, "field 'wvHtml'");
    target.wvHtml = finder.castView(view, R.id.wvHtml, "field 'wvHtml'");
    view = finder.findRequiredView(source, R.id.flLoading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.flLoading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.osvRootContainer, "field 'osvRootContainer'");
    target.osvRootContainer = finder.castView(view, R.id.osvRootContainer, "field 'osvRootContainer'");
    view = finder.findRequiredView(source, R.id.btnBack, "method 'clickBack'");
    // The debouncing listener ignores rapid repeat taps, so clickBack is not run twice for one
    // burst of clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.clickBack();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.vgFrameContainer = null;
    target.wvHtml = null;
    target.flLoading = null;
    target.tvTitle = null;
    target.osvRootContainer = null;
  }
}
