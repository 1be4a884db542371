/*
 * Extends the header binder, so one inject call fills header and list fields alike, and reset
 * clears both.
 */
package com.taltator.guides.ui.activity;

import butterknife.ButterKnife;

import com.taltator.guides.R;

/**
 * Binds the city list screen's views after the header (toolbar, rlActionbar, vShadow, ivSearch) bindings.
 */
public class CityListActivity$$ViewInjector<T extends CityListActivity> extends ResizingHeaderActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Header fields are bound first, so the parent's views are set before this screen's.
    super.inject(finder, target, source);

    // findRequiredView fails at inject time if the layout lacks this id, rather than leaving the
    // field null.
    target.tabLayout = finder.findRequiredView(source, R.id.tl_continents, "field 'tlContinents'");
    target.viewPager = finder.findRequiredView(source, R.id.vp_cities, "field 'vpCities'");
    target.searchContainer = finder.findRequiredView(source, R.id.vg_search, "field 'vgSearch'");
    target.searchQuery = finder.findRequiredView(source, R.id.et_search_query, "field 'etSearchQuery'");
  }

  @Override public void reset(T target) {
    // Clears the header fields through the parent, then this screen's four.
    super.reset(target);

    target.tabLayout = null;
    target.viewPager = null;
    target.searchContainer = null;
    target.searchQuery = null;
  }
}
