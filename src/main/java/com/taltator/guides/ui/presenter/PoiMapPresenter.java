package com.taltator.guides.ui.presenter;

import com.taltator.guides.common.pojo.Coordinate;
import com.taltator.guides.common.pojo.LPMapPosition;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Poi;

import javax.inject.Inject;

/**
 * Presenter of the full-screen map of one POI: the map (a MapPresenter) shows the POI's marker,
 * centred on it, and the directions go to a map app.
 */
public class PoiMapPresenter extends BasePresenter<PoiMapPresenter.PresenterUI> {

    public interface PresenterUI {
        void showMap();
    }

    /**
     * The zoom the map opens at: close enough to read the streets around the POI.
     */
    static final float POI_ZOOM = 16f;

    @Inject MapPresenter mapPresenter;

    private City city;
    private Poi poi;

    @Inject
    public PoiMapPresenter() {
    }

    /**
     * On a fresh start the map opens on the POI; a recreated map keeps the position it saved.
     */
    @Override
    public void start(boolean isViewCreated) {
        attach();
        mapPresenter.setCity(city);
        if (isViewCreated) {
            mapPresenter.moveToPosition(new LPMapPosition(new Coordinate(poi.getLat(), poi.getLon()), POI_ZOOM, false));
        }
        getUI().showMap();
    }

    public void openDirections() {
        analyticsHelper.trackPoiGetDirections(poi.getName());
        navigator.openDirections(poi);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        detach();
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

    public Poi getPoi() {
        return poi;
    }

    public void setPoi(Poi poi) {
        this.poi = poi;
    }
}
