package com.taltator.guides.ui.activity;

import butterknife.ButterKnife;

import com.taltator.guides.R;

/**
 * Binds the toolbar of the app's screens (when the layout has one).
 */
public class BaseActivity$$ViewInjector<T extends BaseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbar = finder.findOptionalView(source, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void reset(T target) {
    target.toolbar = null;
  }
}
