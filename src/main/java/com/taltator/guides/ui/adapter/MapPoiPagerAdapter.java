/*
 * Feeds a map's POI pager with one info fragment per POI, each given the same callout listener so
 * that taps on any page reach one handler.
 */
package com.taltator.guides.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.taltator.guides.data.model.Poi;
import com.taltator.guides.ui.fragment.MapPoiInfoFragment;
import com.taltator.guides.ui.presenter.MapPresenter;

import java.util.ArrayList;
import java.util.List;

public class MapPoiPagerAdapter extends FragmentStatePagerAdapter {

    private List<Poi> pois = new ArrayList<>();
    private MapPresenter.PoiCalloutClickListener calloutListener;

    public MapPoiPagerAdapter(FragmentManager fm, List<Poi> pois, MapPresenter.PoiCalloutClickListener calloutClickListener) {
        super(fm);
        // The caller's list is kept by reference, so its changes reach getCount and getItem once
        // notifyDataSetChanged runs.
        this.pois = pois;
        this.calloutListener = calloutClickListener;
    }

    @Override
    public Fragment getItem(int position) {
        return MapPoiInfoFragment.newInstance(pois.get(position), calloutListener);
    }

    @Override
    public int getCount() {
        return pois.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages on each data change
        // rather than keep pages showing stale POIs.
        return POSITION_NONE;
    }
}
