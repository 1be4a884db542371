/*
 * Binds four views of a SlidingListBaseFragment layout to its fields: inject looks each id up in
 * the source and casts it to the field's type, and reset clears the same four fields.
 */
package com.taltator.guides.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.taltator.guides.R;

public class SlidingListBaseFragment$$ViewInjector<T extends com.taltator.guides.ui.fragment.SlidingListBaseFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup runs before its cast; the quoted field name only feeds the error message when
    // the id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.recyclerView = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.vg_loading, "field 'vgLoading'");
    target.loadingView = finder.castView(view, R.id.vg_loading, "field 'vgLoading'");
    view = finder.findRequiredView(source, R.id.sliding_panel, "field 'slidingUpPanelLayout'");
    target.slidingPanel = finder.castView(view, R.id.sliding_panel, "field 'slidingUpPanelLayout'");
    view = finder.findRequiredView(source, R.id.tv_back_to_list, "field 'tvBackToList'");
    target.backToListView = finder.castView(view, R.id.tv_back_to_list, "field 'tvBackToList'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.loadingView = null;
    target.slidingPanel = null;
    target.backToListView = null;
  }
}
