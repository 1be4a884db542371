/*
 * Copies the two views of the need-to-know layout into a NeedToKnowFragment and clears them again.
 * inject looks up each view by id, fails if it is absent, and casts it to the field's type; reset
 * nulls both fields.
 */
package com.taltator.guides.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.taltator.guides.R;

/**
 * Binds the tabs and the pager of the need-to-know layout.
 */
public class NeedToKnowFragment$$ViewInjector<T extends com.taltator.guides.ui.fragment.NeedToKnowFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears only in the error raised when the id is missing from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.tl_ntk_tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tl_ntk_tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_ntk_pages, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_ntk_pages, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
