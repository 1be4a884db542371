/*
 * Shows a map point of interest's name and a type line, and passes a tap on it to a callout
 * listener. newInstance puts the POI into the arguments and stores the listener directly on the
 * fragment. onViewCreated then injects the database adapter, reads the POI back from the arguments
 * and fills the views. Each time the view is created, the POI's subtypes are loaded from its
 * city's database on the main thread.
 */
package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.R;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.presenter.MapPresenter;

import javax.inject.Inject;

public class MapPoiInfoFragment extends BaseFragment {
    TextView titleView;

    TextView subtitleView;

    @Inject
    CityDatabaseAdapter cityDatabaseAdapter;

    private MapPresenter.PoiCalloutClickListener calloutClickListener;
    private Poi poi;

    public static MapPoiInfoFragment newInstance(Poi poi, MapPresenter.PoiCalloutClickListener calloutClickListener) {
        MapPoiInfoFragment fragment = new MapPoiInfoFragment();
        // The listener lives in a plain field rather than in the bundle, so a fragment recreated
        // by the system has no listener and taps on it do nothing.
        fragment.setCalloutClickListener(calloutClickListener);

        Bundle bundle = new Bundle();
        bundle.putParcelable("extra:poi", poi);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map_poi_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);
        // Runs after injection, because populateViews needs cityDatabaseAdapter and the POI read
        // here.
        loadPoi();
        populateViews();
    }

    private void loadPoi() {
        poi = getArguments().getParcelable("extra:poi");
    }

    private void populateViews() {
        titleView.setText(poi.getName());

        CityDatabaseHelper databaseHelper = cityDatabaseAdapter.getDatabaseHelper(poi.getCityId());
        // Subtypes are looked up by POI id in the database for the POI's city and stored on the
        // POI before getSubtypesText is read below.
        poi.setSubtypes(databaseHelper.getSubtypeDao().getSubtypesForPoi(poi.getId()));

        String typeName = poi.getType();
        // Example: type "Restaurant" with subtypes text "Italian" gives "Restaurant · Italian";
        // with empty subtypes text only the type is shown.
        if (!TextUtil.isEmpty(poi.getSubtypesText())) {
            typeName += " · " + poi.getSubtypesText();
        }

        subtitleView.setText(typeName);
    }

    void onContentClick() {
        // Without a listener the tap is ignored.
        if (calloutClickListener != null) {
            calloutClickListener.onPoiCalloutClick(poi);
        }
    }

    public void setCalloutClickListener(MapPresenter.PoiCalloutClickListener calloutClickListener) {
        this.calloutClickListener = calloutClickListener;
    }
}
