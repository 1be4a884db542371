/*
 * Shows a city's transit map image as the view of TransitMapPresenter. onCreate injects the
 * presenter and sets up the action bar with the city's name in its title. It then gives the
 * presenter the city, attaches itself and starts it, and the presenter reports back through
 * showLoading and showTransitMap. onDestroy releases the presenter before the activity goes.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.taltator.guides.R;
import com.taltator.guides.data.model.City;
import com.taltator.guides.ui.presenter.TransitMapPresenter;

import java.io.File;

import javax.inject.Inject;

/**
 * Shows the transit map of a city (the image the transit-map download keeps in the app's files).
 */
public class TransitMapActivity extends BaseActivity implements TransitMapPresenter.PresenterUI {

  public static final String EXTRA_CITY = "extra:city";

  ImageView transitMap;
  ProgressBar progress;

  @Inject TransitMapPresenter presenter;

  public static Intent createIntent(Context context, City city) {
    Intent intent = new Intent(context, TransitMapActivity.class);
    intent.putExtra(EXTRA_CITY, city);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponent().inject(this);
    setContentView(R.layout.activity_transit_map);

    City city = getIntent().getParcelableExtra(EXTRA_CITY);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(String.format(getString(R.string.ntk_transit_map_label), city.getName()));
    }

    presenter.setCity(city);
    presenter.attachView(this);
    // The argument is true only on a first creation, not when the activity is recreated from saved
    // state.
    presenter.start(savedInstanceState == null);
  }

  @Override public void showLoading() {
    progress.setVisibility(View.VISIBLE);
  }

  @Override public void showTransitMap(String path) {
    // The progress bar is hidden before Glide loads the file at path into the image view, scaled
    // to fit inside it.
    progress.setVisibility(View.GONE);
    Glide.with(this).load(new File(path)).fitCenter().into(transitMap);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Up simply finishes the activity.
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }
}
