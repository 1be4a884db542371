/*
 * Butter Knife view binding for CitiesSearchFragment. inject looks up two required views, the
 * rv_cities grid and the tv_no_results text, and stores them in citiesList and noResultsView.
 * reset sets both fields back to null after the view goes.
 */
package com.taltator.guides.ui.fragment;

import butterknife.ButterKnife;

import com.taltator.guides.R;

/**
 * Binds the results grid and the "no results" line.
 */
public class CitiesSearchFragment$$ViewInjector<T extends CitiesSearchFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.citiesList = finder.findRequiredView(source, R.id.rv_cities, "field 'rvCities'");
    target.noResultsView = finder.findRequiredView(source, R.id.tv_no_results, "field 'tvNoResults'");
  }

  @Override public void reset(T target) {
    target.citiesList = null;
    target.noResultsView = null;
  }
}
