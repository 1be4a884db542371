/*
 * Sets ImageFragment's ivImage to the layout's iv_image view in inject, with findRequiredView
 * throwing when it is missing, and nulls it in reset.
 */
package com.taltator.guides.ui.fragment;

import butterknife.ButterKnife;

import com.taltator.guides.R;

/**
 * Binds the fragment's image view.
 */
public class ImageFragment$$ViewInjector<T extends ImageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivImage = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
  }

  @Override public void reset(T target) {
    target.ivImage = null;
  }
}
