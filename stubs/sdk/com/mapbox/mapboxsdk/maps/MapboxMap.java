/*
 * Stand-in for the Mapbox Maps SDK for Android (a native map renderer; it cannot run on the JVM the app
 * runs in): only the members this app calls.
 * <p>
 * The map shown by a {@link MapView}: its camera (centre, zoom), its markers, click listeners, and a
 * snapshot of what the view shows.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    private final MapView mapView;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();
    private LatLng center = new LatLng(0, 0);
    private double zoom;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        center = update.getTarget();
        zoom = update.getZoom();
        mapView.invalidate();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        mapView.invalidate();
    }

    public void clear() {
        markers.clear();
        mapView.invalidate();
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        clickListeners.add(listener);
    }

    /**
     * Draws the map view as it is now into a bitmap of its size and hands it over.
     */
    public void snapshot(SnapshotReadyCallback callback) {
        int width = Math.max(1, mapView.getWidth());
        int height = Math.max(1, mapView.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(bitmap));
        callback.onSnapshotReady(bitmap);
    }

    LatLng getCenter() {
        return center;
    }

    double getZoom() {
        return zoom;
    }

    List<MarkerOptions> getMarkers() {
        return markers;
    }

    /**
     * The position under a point of the view (Web Mercator; 256 * 2^zoom pixels around the world).
     */
    LatLng fromScreen(float x, float y) {
        double worldSize = 256 * Math.pow(2, zoom) * mapView.getResources().getDisplayMetrics().density;
        double cx = lonToX(center.getLongitude()) * worldSize + (x - mapView.getWidth() / 2.0);
        double cy = latToY(center.getLatitude()) * worldSize + (y - mapView.getHeight() / 2.0);
        double lon = cx / worldSize * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * cy / worldSize;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lon);
    }

    /**
     * The view point of a position: x, y in pixels from the view's top left.
     */
    float[] toScreen(LatLng position) {
        double worldSize = 256 * Math.pow(2, zoom) * mapView.getResources().getDisplayMetrics().density;
        double dx = (lonToX(position.getLongitude()) - lonToX(center.getLongitude())) * worldSize;
        double dy = (latToY(position.getLatitude()) - latToY(center.getLatitude())) * worldSize;
        return new float[] {(float) (mapView.getWidth() / 2.0 + dx), (float) (mapView.getHeight() / 2.0 + dy)};
    }

    boolean dispatchClick(float x, float y) {
        LatLng point = fromScreen(x, y);
        boolean handled = false;
        for (OnMapClickListener listener : new ArrayList<>(clickListeners)) {
            handled |= listener.onMapClick(point);
        }
        return handled;
    }

    private static double lonToX(double lon) {
        return (lon + 180.0) / 360.0;
    }

    private static double latToY(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
