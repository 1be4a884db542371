/*
 * Butter Knife view binding for CityFragment. inject looks up four required views, the name,
 * status, progress bar and action button, and stores them in fields. reset sets all four fields
 * back to null so the destroyed view is not held.
 */
package com.taltator.guides.ui.fragment;

import butterknife.ButterKnife;

import com.taltator.guides.R;

/**
 * Binds the city page's views.
 */
public class CityFragment$$ViewInjector<T extends CityFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.nameView = finder.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName'");
    target.statusView = finder.findRequiredView(source, R.id.tv_city_status, "field 'tvCityStatus'");
    target.progressBar = finder.findRequiredView(source, R.id.pb_city_progress, "field 'pbCityProgress'");
    // The button is bound before onViewCreated runs, which is why that method can set its click
    // listener straight away.
    target.actionButton = finder.findRequiredView(source, R.id.bt_city_action, "field 'btCityAction'");
  }

  @Override public void reset(T target) {
    target.nameView = null;
    target.statusView = null;
    target.progressBar = null;
    target.actionButton = null;
  }
}
