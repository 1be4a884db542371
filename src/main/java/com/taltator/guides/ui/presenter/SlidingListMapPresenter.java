package com.taltator.guides.ui.presenter;

import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Poi;

import javax.inject.Inject;

/**
 * Presenter of a city screen that shows POIs both in a sliding list and on a map (the list's parent
 * presenter is the presenter itself). It holds the city, the filter the POIs were chosen by and the
 * map presenter the map fragment is given. Tapping a POI in the list opens it.
 */
public abstract class SlidingListMapPresenter<UI> extends SlidingListPresenter<UI> {

    @Inject MapPresenter mapPresenter;

    private City city;
    private PoiFilter poiFilter;
    private Poi selectedPoi;

    @Override
    public SlidingListMapPresenter<?> getParentPresenter() {
        return this;
    }

    public MapPresenter getMapPresenter() {
        return mapPresenter;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public PoiFilter getPoiFilter() {
        return poiFilter;
    }

    public void setPoiFilter(PoiFilter poiFilter) {
        this.poiFilter = poiFilter;
    }

    public Poi getSelectedPoi() {
        return selectedPoi;
    }

    /**
     * A POI tapped in the list: it stays selected and its page opens.
     */
    public void selectPoi(Poi poi) {
        selectedPoi = poi;
        analyticsHelper.trackPoiSelected(poi.getName());
        navigator.openPoi(city, poi);
    }

    public void resetSelection() {
        selectedPoi = null;
    }

    /**
     * The user asked to go back from the list ("back to list"); the list is already collapsing.
     */
    public void onBackToList() {
    }

    /**
     * The list was expanded or collapsed; a screen whose toolbar depends on that redraws it.
     */
    public void updateToolbar() {
    }
}
