package com.taltator.guides.ui.activity;

import butterknife.ButterKnife;

import com.taltator.guides.R;

/**
 * Binds the vote page's web view and loading bar after the base bindings.
 */
public class CityVoteWebViewActivity$$ViewInjector<T extends CityVoteWebViewActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    target.webView = finder.findRequiredView(source, R.id.wv_city_vote, "field 'wvCityVote'");
    target.progressBar = finder.findRequiredView(source, R.id.pb_city_vote, "field 'pbCityVote'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.webView = null;
    target.progressBar = null;
  }
}
