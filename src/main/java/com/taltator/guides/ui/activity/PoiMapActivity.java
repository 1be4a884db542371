/*
 * Shows one point of interest on a map. The city and the POI arrive as Parcelable intent extras
 * and are handed to PoiMapPresenter. Through showMap, part of the presenter's UI interface, the
 * activity attaches a RenvinorMapFragment and adds the POI marker. The options menu offers
 * directions only when an installed app can handle a geo: URI, and the action is forwarded to the
 * presenter. Lifecycle calls are relayed to the presenter, which gets its city and POI before
 * attachView and start.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import com.taltator.android.lpshared.util.LayoutUtil;
import com.taltator.android.lpshared.util.SvgUtil;
import com.taltator.guides.R;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.ui.fragment.RenvinorMapFragment;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.guides.ui.presenter.PoiMapPresenter;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * POI Map activity.
 */
public class PoiMapActivity extends GoogleServicesActivity implements PoiMapPresenter.PresenterUI {

    @Inject
    PoiMapPresenter presenter;
    @Inject
    Navigator navigator;

    /**
     * City and Poi are cast to Parcelable so that putExtra stores them under the keys that
     * readExtras reads back.
     */
    public static Intent createIntent(Context context, City city, Poi poi) {
        Intent intent = new Intent(context, PoiMapActivity.class);
        intent.putExtra("extra:city", (Parcelable) city);
        intent.putExtra("extra:poi", (Parcelable) poi);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup necessary variables and views
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_poi_map);

        // Read the city and POI passed in the intent
        readExtras(savedInstanceState);

        analyticsHelper.trackPoiMapScreen();

        presenter.attachView(this);
        // start receives true only on a fresh launch, not when the activity is recreated from
        // saved state.
        presenter.start(savedInstanceState == null);
    }

    private void readExtras(Bundle savedInstanceState) {
        // This expects an intent built by createIntent: without extras, getExtras() returns null
        // and the next line throws.
        Bundle extras = getIntent().getExtras();
        presenter.setCity((City) extras.getParcelable("extra:city"));
        presenter.setPoi((Poi) extras.getParcelable("extra:poi"));
    }

    // UI METHODS

    @Override
    public void showMap() {
        addMapFragment();
    }

    private void addMapFragment() {

        // Looking the fragment up by its tag reuses one the FragmentManager restored after
        // recreation, instead of adding a second map.
        RenvinorMapFragment mapFragment = (RenvinorMapFragment) getSupportFragmentManager().findFragmentByTag(RenvinorMapFragment.class.getSimpleName());

        if(mapFragment == null) {

            mapFragment = RenvinorMapFragment.newInstance(presenter.getCity(), 5);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.mapContainer, mapFragment, RenvinorMapFragment.class.getSimpleName());
            // commitAllowingStateLoss lets the add proceed even after state has been saved; if
            // that add is lost, the tag lookup above creates the fragment again on a later call.
            ft.commitAllowingStateLoss();
        }

        // The map is driven by the presenter's map presenter. The marker is added on every call,
        // to either the new or the reused fragment; the map presenter keeps it once.
        mapFragment.setPresenter(presenter.getMapPresenter());
        presenter.getMapPresenter().addMarker(presenter.getPoi());

    }

    // INHERITED METHODS

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);

        // Without a map app the menu is never inflated, so the directions item does not appear at
        // all.
        if (hasMapApp()) {
            getMenuInflater().inflate(R.menu.menu_poi_map, menu);

            MenuItem miDirections = menu.findItem(R.id.miDirections);
            if (miDirections != null) {
                // The icon is drawn from a raw SVG resource, scaled to 20dp by 20dp.
                miDirections.setIcon(SvgUtil.getScaledDrawable(getResources(), R.raw.ic_directions, LayoutUtil.dpToPx(context, 20),
                        LayoutUtil.dpToPx(context, 20), 0));
            }
        }

        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Directions and home are reported as handled; any other item goes to the superclass.
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.miDirections:
                openDirections();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * Confirms whether the device is capable of launching any map app(s).
     */
    private boolean hasMapApp() {
        // geo:0,0 serves only as a probe; MATCH_DEFAULT_ONLY limits the query to activities that
        // accept the default category, which an implicit startActivity needs.
        Intent mapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0"));
        return !getPackageManager().queryIntentActivities(mapsIntent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    private void openDirections() {
        presenter.openDirections();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigator.animateExitBack();
    }

    // OVERRIDDEN METHODS

    @Override
    void whenServicesConnected() {
        Timber.d("whenServicesConnected");
    }

    @Override
    public void onResume() {
        // The presenter resumes before the superclass and also pauses before it, in onPause below.
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
