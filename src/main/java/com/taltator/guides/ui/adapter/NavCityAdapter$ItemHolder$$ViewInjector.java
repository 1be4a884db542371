/*
 * Binds the five views of a city card to an ItemHolder's fields by id, failing with the quoted
 * field name when a required view is missing, and clears the fields again on reset.
 */
package com.taltator.guides.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taltator.guides.ui.view.CityCardDownloadShadow;

public class NavCityAdapter$ItemHolder$$ViewInjector<T extends NavCityAdapter.ItemHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.name = (TextView) finder.castView((View) finder.findRequiredView(source, 2131820942, "field 'tvName'"), 2131820942, "field 'tvName'");
    target.photo = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131820938, "field 'ivPhoto'"), 2131820938, "field 'ivPhoto'");
    // check is kept as a plain View, so it needs no castView step.
    target.check = (View) finder.findRequiredView(source, 2131821162, "field 'svgCheck'");
    target.progress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, 2131821161, "field 'pbProgress'"), 2131821161, "field 'pbProgress'");
    target.downloadShadow = (CityCardDownloadShadow) finder.castView((View) finder.findRequiredView(source, 2131821160, "field 'downloadShadow'"), 2131821160, "field 'downloadShadow'");
  }

  /**
   * Nulling the fields means the holder no longer references views once they are unbound.
   */
  @Override public void reset(T target) {
    target.name = null;
    target.photo = null;
    target.check = null;
    target.progress = null;
    target.downloadShadow = null;
  }
}
