package com.taltator.guides.ui.presenter;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.taltator.guides.ui.fragment.MapboxMapFragment;
import com.taltator.guidesdatasource.cities.domain.model.CityModel;

/**
 * The map of a newer screen (MapboxMapFragment): its city, and a snapshot of what it shows.
 */
public class MapboxMapPresenter extends BasePresenter<MapboxMapFragment> {

    private CityModel city;

    public CityModel getCity() {
        return city;
    }

    public void setCity(CityModel city) {
        this.city = city;
    }

    @Override
    public void start(boolean isViewCreated) {
        attach();
    }

    /**
     * A picture of the map as it is now; nothing while no map is attached.
     */
    public void takeSnapshot(MapboxMap.SnapshotReadyCallback callback) {
        if (getUI() != null) {
            getUI().snapshot(callback);
        }
    }
}
