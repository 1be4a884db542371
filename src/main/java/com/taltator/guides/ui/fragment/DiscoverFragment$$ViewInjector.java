/*
 * Fills DiscoverFragment's view fields from its layout in inject and empties them in reset. Each
 * field is found by id in the source with findRequiredView, which throws when the id is not in the
 * view tree and names the quoted field in its message. castView then fits the view to the field's
 * declared type. backView and loadingView are plain View fields, so they take the found view
 * without a cast. reset nulls the same nine fields that inject sets, so the target holds no
 * reference to the old views.
 */
package com.taltator.guides.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.taltator.guides.R;

public class DiscoverFragment$$ViewInjector<T extends com.taltator.guides.ui.fragment.DiscoverFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vg_discover_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.vg_discover_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_discover_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_discover_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_discover_count, "field 'countView'");
    target.countView = finder.castView(view, R.id.tv_discover_count, "field 'countView'");
    view = finder.findRequiredView(source, R.id.tv_discover_back, "field 'backView'");
    target.backView = view;
    view = finder.findRequiredView(source, R.id.vg_discover_list, "field 'listContainer'");
    target.listContainer = finder.castView(view, R.id.vg_discover_list, "field 'listContainer'");
    view = finder.findRequiredView(source, R.id.vg_search, "field 'searchContainer'");
    target.searchContainer = finder.castView(view, R.id.vg_search, "field 'searchContainer'");
    view = finder.findRequiredView(source, R.id.rv_search_results, "field 'searchResultsList'");
    target.searchResultsList = finder.castView(view, R.id.rv_search_results, "field 'searchResultsList'");
    view = finder.findRequiredView(source, R.id.tv_search_empty, "field 'searchEmptyView'");
    target.searchEmptyView = finder.castView(view, R.id.tv_search_empty, "field 'searchEmptyView'");
    view = finder.findRequiredView(source, R.id.pb_discover_loading, "field 'loadingView'");
    target.loadingView = view;
  }

  /**
   * Only the bound view fields are cleared; the target's other state is left as it is.
   */
  @Override public void reset(T target) {
    target.titleBar = null;
    target.titleView = null;
    target.countView = null;
    target.backView = null;
    target.listContainer = null;
    target.searchContainer = null;
    target.searchResultsList = null;
    target.searchEmptyView = null;
    target.loadingView = null;
  }
}
