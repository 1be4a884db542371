package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.taltator.guidesdatasource.cities.domain.model.CityModel;
import com.taltator.guidesdatasource.poi.domain.model.PoiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A map of a city (Mapbox) centred on a POI with its marker and any other markers; taps on the map
 * and the end of its rendering go to the listeners set. The setters need the ready map: what is
 * set up before it is ready goes through doOnMapReady, which applies it once it is.
 */
public class MapboxMapFragment extends Fragment {

    private static final double POI_ZOOM = 15;

    public interface OnLPMapClickListener {
        void onMapClick(MapboxMap mapboxMap, LatLng point);
    }

    public interface OnMapReady {
        void onMapReady(MapboxMapFragment fragment);
    }

    private final List<OnMapReady> onMapReady = new ArrayList<>();
    private CityModel city;
    private MapView mapView;
    private MapboxMap map;
    private OnLPMapClickListener clickListener;

    public static MapboxMapFragment newInstance(CityModel city) {
        MapboxMapFragment fragment = new MapboxMapFragment();
        fragment.city = city;
        return fragment;
    }

    public CityModel getCity() {
        return city;
    }

    /**
     * Runs the callback once the map is ready (at once when it is).
     */
    public void doOnMapReady(OnMapReady callback) {
        if (map != null) {
            callback.onMapReady(this);
        } else {
            onMapReady.add(callback);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        mapView.getMapAsync(mapboxMap -> {
            map = mapboxMap;
            map.addOnMapClickListener(point -> {
                if (clickListener != null) {
                    clickListener.onMapClick(map, point);
                    return true;
                }
                return false;
            });
            for (OnMapReady callback : new ArrayList<>(onMapReady)) {
                callback.onMapReady(this);
            }
            onMapReady.clear();
        });
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView = null;
        map = null;
    }

    /**
     * Centres the map on the POI and marks it.
     */
    public void setPoi(PoiModel poi) {
        LatLng position = new LatLng(poi.getLatitude(), poi.getLongitude());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, POI_ZOOM));
        map.addMarker(new MarkerOptions().position(position).title(poi.getName()));
    }

    /**
     * Marks the POIs too (none for null).
     */
    public void setMarkers(List<PoiModel> pois) {
        if (pois == null) {
            return;
        }
        for (PoiModel poi : pois) {
            map.addMarker(new MarkerOptions().position(new LatLng(poi.getLatitude(), poi.getLongitude())).title(poi.getName()));
        }
    }

    public void setOnLPMapClickListener(OnLPMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnDidFinishRenderingMapListener(MapView.OnDidFinishRenderingMapListener listener) {
        mapView.addOnDidFinishRenderingMapListener(listener);
    }

    public void snapshot(MapboxMap.SnapshotReadyCallback callback) {
        if (map != null) {
            map.snapshot(callback);
        }
    }
}
