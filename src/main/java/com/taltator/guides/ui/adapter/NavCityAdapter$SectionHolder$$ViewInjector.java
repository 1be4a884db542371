/*
 * Binds a section row's title and divider to a SectionHolder's fields, requiring both views, and
 * nulls them again on reset.
 */
package com.taltator.guides.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NavCityAdapter$SectionHolder$$ViewInjector<T extends NavCityAdapter.SectionHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, 2131820721, "field 'tvTitle'"), 2131820721, "field 'tvTitle'");
    // The divider stays a plain View because the adapter only changes its visibility.
    target.divider = (View) finder.findRequiredView(source, 2131820703, "field 'vDivider'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.divider = null;
  }
}
