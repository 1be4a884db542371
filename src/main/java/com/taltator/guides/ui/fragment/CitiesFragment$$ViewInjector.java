/*
 * Butter Knife view binding for CitiesFragment. inject stores the required rv_cities view in
 * citiesList, and reset sets it back to null once the view is released.
 */
package com.taltator.guides.ui.fragment;

import butterknife.ButterKnife;

import com.taltator.guides.R;

/**
 * Binds the grid of all cities.
 */
public class CitiesFragment$$ViewInjector<T extends CitiesFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.citiesList = finder.findRequiredView(source, R.id.rv_cities, "field 'rvCities'");
  }

  @Override public void reset(T target) {
    target.citiesList = null;
  }
}
