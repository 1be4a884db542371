/*
 * Keeps the state of a city map and feeds it to a map view through PresenterUI. The UI counts as
 * ready only while it is attached and its view is not destroyed; markers, a camera position, a
 * shape and visibility changes that arrive earlier are parked in pending fields, and refreshMap()
 * replays them in a fixed order. Marker clicks queue a nearby-pois job tagged with this instance,
 * and the matching NearByPoisEvent fills the list behind the poi pager. Centering uses either the
 * coordinates list or the city's bounding box, and the map view's camera can be copied into a
 * Bundle and put back.
 */
package com.taltator.guides.ui.presenter;

import android.location.Location;
import android.os.Bundle;

import com.taltator.android.lpshared.util.ListUtil;
import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.LocationChangeEvent;
import com.taltator.guides.common.event.MapStatusEvent;
import com.taltator.guides.common.event.NearByPoisEvent;
import com.taltator.guides.common.pojo.BoundingBox;
import com.taltator.guides.common.pojo.Coordinate;
import com.taltator.guides.common.pojo.GeoShape;
import com.taltator.guides.common.pojo.LPMapPosition;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.interactor.GetNearByFilteredPoisJob;
import com.taltator.guides.ui.view.RenvinorMapView;
import com.renvinor.core.MapPos;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter for a city map showing poi markers, shapes and the user's location
 */
@SuppressWarnings("unused")
public class MapPresenter extends BasePresenter<MapPresenter.PresenterUI> {

    /**
     * Public and shared by all instances; job tags append the instance so each presenter accepts
     * only its own responses.
     */
    public static final String tag = MapPresenter.class.getSimpleName();

    /**
     * The presenter only stores and returns this listener; nothing in this class calls it.
     */
    public interface PoiCalloutClickListener {
        void onPoiCalloutClick(Poi poi);
    }
    @Inject Bus bus;
    /**
     * Only stored and returned here.
     */
    int selectedIndex;

    private City city;
    /**
     * Passed unchanged into each nearby-pois job.
     */
    private PoiFilter poiFilter;
    /**
     * While true, every refreshMap() asks the UI to apply a pending center movement; only
     * setNeedsRefresh changes it.
     */
    private boolean needsRefresh = false;
    /**
     * Set when a location or visibility change arrives before the UI is ready, so that
     * refreshMap() runs the visibility update again.
     */
    private boolean pendingVisibility = false;
    /**
     * Last visibility given through onMapVisibilityChanged or setMapVisible; refreshMap() applies
     * it again.
     */
    private boolean mapVisible = false;
    /**
     * The latest value given to applyLocationIndicator(); refreshMap() applies it again.
     */
    private boolean locationIndicatorVisible = true; //if the map uses a location indicator or not
    /**
     * Cleared here by updateMapVisibility when the map is hidden; set only through
     * setCameraLocked.
     */
    private boolean cameraLocked = false;
    private boolean tracking = false;
    private boolean routeRequested = false;
    private boolean includeUserLocation = false; //if we should include the user's position when building coordinates
    private boolean interactive = false;
    private boolean locating = false; //if the map is locating the user
    private boolean fullscreen = false;
    private PoiCalloutClickListener calloutClickListener;
    /**
     * Modes 1 and 2 stop buildCoordinates from replacing the coordinates, and mode 5 makes marker
     * clicks do nothing.
     */
    private int markerMode = 1;
    /**
     * Latest location from a location event or setLastLocation; stays null until one arrives.
     */
    private Location lastLocation;
    private GeoShape geoShape;
    /**
     * Only the latest pending position and shape are kept; a second call before the UI is ready
     * replaces the first.
     */
    private LPMapPosition pendingPosition;
    private GeoShape pendingShape;

    /**
     * Mirrors the markers on the map view, in the order they were added and without equal
     * duplicates; a marker index coming from the view is an index into this list.
     */
    private List<Poi> markers = new ArrayList<>();
    /**
     * Replaced on each fresh NearByPoisEvent; the pager reads it through getNearbyPois().
     */
    private List<Poi> nearbyPois = new ArrayList<>();
    /**
     * Filled while the UI is not ready and replayed by refreshMap().
     */
    private List<Poi> pendingMarkers = new ArrayList<>();
    /**
     * Points the camera fits in centerOn(); filled by setCoordinates or buildCoordinates.
     */
    protected List<Coordinate> coordinates = new ArrayList<>();

    private RenvinorMapView mapView;
    /**
     * Holds the camera values copied by saveCameraState(); start() drops it, so a restore only
     * sees state saved since the last start.
     */
    private Bundle savedState;

    @Inject
    public MapPresenter() {
        // required empty constructor for injection
    }

    public void setMapView(RenvinorMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void start(boolean isViewCreated) {
        savedState = null;
        attach();
        bus.register(this);
        getUI().setupMap();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        bus.unregister(this);
    }

    public void onEventMainThread(LocationChangeEvent event) {
        // Only location events carrying this fixed tag are taken; the location is stored even when
        // the UI cannot show it yet.
        if (TextUtil.equals(event.getTag(), "tag:location_change")) {
            lastLocation = event.getLocation();
            if (isReady()) {
                getUI().updateUserLocation(lastLocation);
            } else {
                pendingVisibility = true;
            }
        }
    }

    public void onEventMainThread(MapStatusEvent event) {
        // Progress is shown only for status events tagged with the value of
        // city.getRenvinorCityBoundingBox(), so city must be set before such an event arrives.
        if (TextUtil.equals(event.getTag(), city.getRenvinorCityBoundingBox())) {
            getUI().showProgress(event.getZoom());
        }
    }

    /**
     * Without a ready UI, the map is reported unavailable to a UI that is present. Otherwise pending work is applied, and
     * visibility comes last so the location and the focus on it follow the content.
     */
    public void refreshMap() {
        if (!isReady()) {
            if (getUI() != null) {
                getUI().onMapUnavailable();
            }
        } else {
            // Layers are set up before any pending markers, position or shape are replayed into
            // the view.
            getUI().setupLayers();
            flushPendingMarkers();
            flushPendingPosition();
            flushPendingShape();
            // Applies the last indicator value again, so a rebuilt view gets it too.
            applyLocationIndicator(locationIndicatorVisible);
            flushPendingVisibility();
            if (needsRefresh) {
                getUI().applyPendingCenterMovement();
            }
            if (routeRequested) {
                getUI().showDirectionsFab();
            }
            // Runs last on every refresh, which also sends a user location event to analytics.
            onMapVisibilityChanged(mapVisible);
        }
    }

    /**
     * setMarkers runs while the UI is ready, so it copies the pending pois into markers through
     * addMarker; the list is cleared only afterwards, because it is the very list being read.
     */
    private void flushPendingMarkers() {
        if (pendingMarkers.size() > 0) {
            setMarkers(pendingMarkers);
            pendingMarkers.clear();
        }
    }

    private void flushPendingPosition() {
        if (pendingPosition != null) {
            getUI().centerMap(pendingPosition.getCoordinate().getLat(),
                    pendingPosition.getCoordinate().getLng(),
                    pendingPosition.getZoom(), pendingPosition.isAnimated());
            // The pending position is applied once and then dropped.
            pendingPosition = null;
        }
    }

    private void flushPendingShape() {
        if (pendingShape != null) {
            setGeoShape(pendingShape);
            pendingShape = null;
        }
    }

    public void zoomToLocation() {
        getUI().focusOnUserLocation();
    }

    public void onRecenter() {
        notifyMapReset();
    }

    public void notifyMapReset() {
        // Resetting the map here only hides the poi pager.
        getUI().hidePoiPager();
    }

    /**
     * Call this when the map fragment becomes visible or hidden to the user.
     * This may be called before the map is ready; the change is then applied once the map is refreshed.
     */
    public void onMapVisibilityChanged(boolean mapShown) {
        // Stored first, so a UI that is not ready yet still gets the value once refreshMap() runs.
        mapVisible = mapShown;
        analyticsHelper.trackUserLocation();
        updateMapVisibility();
    }

    /**
     * When shown, the last known location is drawn and then focused; when hidden, the camera lock
     * is released. Without a ready UI only the pending flag is set.
     */
    private void updateMapVisibility() {
        if (isReady()) {
            getUI().setPositionFabChecked(mapVisible);
            if (mapVisible) {
                //show the last known location from the app
                if (lastLocation != null) {
                    getUI().updateUserLocation(lastLocation);
                }
                getUI().focusOnUserLocation();
            } else {
                //unlock the camera
                setCameraLocked(false);
            }
        } else {
            pendingVisibility = true;
        }
    }

    private void flushPendingVisibility() {
        if (pendingVisibility) {
            updateMapVisibility();
        }
    }

    /**
     * Called when user clicks on the marker.
     */
    public void onMarkerClick(BoundingBox boundingBox, int i, float zoom) {
        Timber.d("clickMarker");
        // Mode 5 ignores clicks; otherwise i must be a valid index into markers, because
        // loadPoiDetails reads it.
        if (markerMode != 5) {
            getUI().selectPoi(i);
            loadPoiDetails(boundingBox, i, zoom);
        }
    }

    /**
     * Queues a nearby search around the clicked poi, passing the city id, its position, the
     * bounding box, the filter, the current marker count, the zoom and the marker mode; the
     * instance tag lets the event handler pick out the answer.
     */
    public void loadPoiDetails( BoundingBox boundingBox, int i, float zoom) {
        Poi poi = markers.get(i);
        jobManager.addJobInBackground(new GetNearByFilteredPoisJob(city.getId(), poi.getLat(), poi.getLon(),
                boundingBox, poiFilter, markers.size(), zoom, markerMode, tag + this));
    }

    public void onEventMainThread(NearByPoisEvent event) {
        // Answers from cache are ignored; a fresh answer replaces nearbyPois, always refreshes the
        // pager and opens it only if it is hidden.
        if (TextUtil.equals(event.getTag(), tag + this) && !event.getFromCache()) {
            nearbyPois.clear();
            nearbyPois.addAll(event.getPois());
            getUI().refreshPoiPager();
            if (!getUI().isPoiPagerVisible()) {
                getUI().showPoiPager();
            }
        }
    }

    public void moveToPosition(LPMapPosition position) {
        // Before the UI is ready only the latest position is kept.
        if (!isReady()) {
            setPendingPosition(position);
        } else {
            getUI().centerMap(position.getCoordinate().getLat(), position.getCoordinate().getLng(),
                    position.getZoom(), position.isAnimated());
        }
    }

    /**
     * The locating flag makes repeated calls center on the last location only once, until
     * centerOn() clears the flag.
     */
    public synchronized void showLastLocation() {
        if (!isLocating()) {
            getUI().centerOnLocation(lastLocation);
            setLocating(true);
        }
    }

    /**
     * Coordinates are rebuilt from the markers first (except in modes 1 and 2); the computed
     * center is used only when the coordinate list ends up empty.
     */
    public synchronized void onLocateClick() {
        buildCoordinates();
        centerOn(calculateCenter(city), false);
    }

    /**
     * Example: with no coordinates the map centers on the given point at zoom 11; with one
     * coordinate it centers on that point at zoom 16, ignoring center; with two or more the view
     * fits them all.
     */
    public void centerOn(Coordinate center, boolean animated) {
        if (ListUtil.isEmpty(coordinates)) {
            getUI().centerMap(center.getLat(), center.getLng(), 11, animated);
        } else {
            if (coordinates.size() > 1) {
                getUI().centerOnCoordinates(coordinates, animated);
            } else {
                getUI().centerMap(coordinates.get(0).getLat(), coordinates.get(0).getLng(), 16, animated);
            }
        }
        // Clears the flag set by showLastLocation in every branch.
        setLocating(false);
    }

    public int getCoordinateCount() {
        return coordinates.size();
    }

    /**
     * With includeUserLocation on, the user's position goes first, so lastLocation must be set by
     * then; the given list follows it.
     */
    public void setCoordinates(List<Coordinate> coordinates) {
        this.coordinates.clear();
        if (isIncludeUserLocation()) {
            this.coordinates.add(new Coordinate(lastLocation.getLatitude(), lastLocation.getLongitude()));
        }
        this.coordinates.addAll(coordinates);
    }

    /**
     * Only generate coordinates based on markers for marker modes other than 1 and 2.
     */
    public synchronized void buildCoordinates() {
        // Modes 1 and 2 leave the list as it was set; other modes replace it with one coordinate
        // per marker, in marker order, which also drops any user location added by setCoordinates.
        switch (markerMode) {
            case 1:
            case 2:
                return;
            default:
                coordinates.clear();
                for (Poi p : markers) {
                    coordinates.add(new Coordinate(p.getLat(), p.getLon()));
                }
        }
    }

    /**
     * Send a bulk request to the map view to clear its markers and add in a set of new poi markers.
     * If invoked before the map view is ready, the presenter stores the pois for later.
     * @param newMarkers a list of Pois to display on the map
     */
    public void setMarkers(List<Poi> newMarkers) {
        // When not ready the pending list is replaced, not appended to.
        if (!isReady()) {
            pendingMarkers.clear();
            pendingMarkers.addAll(newMarkers);
        } else {
            Timber.d("clearMarkers");
            // The presenter list and the view are both cleared before the new pois go in one by
            // one, so equal pois in newMarkers end up only once.
            markers.clear();
            getUI().clearPois();
            Timber.d("clearMarkers done");
            Timber.d("add pois: " + newMarkers.size());
            for (Poi p : newMarkers) {
                addMarker(p);
            }
            Timber.d("add pois done");
            Timber.d("drawMarkers");
            getUI().showPois();
            Timber.d("drawMarkers done");
        }
    }

    /**
     * Add a poi to the map view's layer.
     * If invoked before the map view is ready, the poi will be stored and added once the map is refreshed.
     * @param poi The poi to add a marker for
     */
    public void addMarker(Poi poi) {
        if (!isReady()) {
            // No duplicate check here; duplicates are dropped later when the pending list is
            // replayed through addMarker.
            pendingMarkers.add(poi);
        } else {
            if (!markers.contains(poi)) {
                markers.add(poi);
                getUI().addPoiMarker(poi);
            }
        }
    }

    /**
     * Remove a poi from the map.
     * If invoked before the map view is ready, the poi is removed from the pending markers.
     * @param poi The poi to remove a marker for
     */
    public void removeMarker(Poi poi) {
        if (!isReady()) {
            // List.remove takes out only the first equal poi from the pending list.
            pendingMarkers.remove(poi);
        } else {
            if (markers.contains(poi)) {
                markers.remove(poi);
                getUI().removePoiMarker(poi);
            }
        }
    }

    public void refreshMarkers() {
        getUI().showActiveFilter();
    }

    private boolean isReady() {
        // Ready means a UI is attached and its view still exists; every pending path depends on
        // this test.
        return getUI() != null && !getUI().isViewDestroyed();
    }

    public void setGeoShape(GeoShape geoShape) {
        if (!isReady()) {
            this.pendingShape = geoShape;
        } else {
            this.geoShape = geoShape;
            getUI().showGeoShape(geoShape);
        }
    }

    /**
     * With coordinates, the center is the middle of their bounding box: points (10, 20) and (14,
     * 30) give (12, 25). Without coordinates it is the middle of the city's bounding box, so city
     * must then be non-null.
     */
    public Coordinate calculateCenter(City city) {
        Coordinate center = null;
        if (!ListUtil.isEmpty(coordinates)) {
            // The integer limits are starting values beyond any latitude or longitude, so the
            // first coordinate replaces all four.
            double smallestLat = Integer.MAX_VALUE;
            double smallestLon = Integer.MAX_VALUE;
            double biggestLat = Integer.MIN_VALUE;
            double biggestLon = Integer.MIN_VALUE;
            for (Coordinate coordinate : coordinates) {
                smallestLat = Math.min(coordinate.getLat(), smallestLat);
                smallestLon = Math.min(coordinate.getLng(), smallestLon);
                biggestLat = Math.max(coordinate.getLat(), biggestLat);
                biggestLon = Math.max(coordinate.getLng(), biggestLon);
            }
            center = new Coordinate((biggestLat + smallestLat) / 2,
                    (biggestLon + smallestLon) / 2);
        } else {
            center = new Coordinate(
                    ((city.getBoundingBox().getNorth() + city.getBoundingBox().getSouth()) / 2),
                    ((city.getBoundingBox().getWest() + city.getBoundingBox().getEast()) / 2));
        }
        return center;
    }

    public void applyLocationIndicator(boolean show) {
        // Stored in both cases, so refreshMap() and the saved state keep the latest value.
        locationIndicatorVisible = show;
        if (isReady()) {
            // The same flag decides whether the map accepts touches.
            getUI().setMapTouchable(show);
        }
    }

    public void requestRoute() {
        // Stays set, so every refreshMap() shows the directions button again.
        routeRequested = true;
        if (isReady()) {
            getUI().showDirectionsFab();
        }
    }

    public void showFirstPoi() {
        // Opens directions to the first marker, so markers must not be empty.
        Poi poi = markers.get(0);
        navigator.openDirections(poi);
    }

    /////////////////////////////////////////
    /////////// GETTERS AND SETTERS ////////
    ///////////////////////////////////////

    public void setMarkerMode(int markerMode) {
        // Setting the mode this way also copies the current camera into savedState when a map view
        // is set.
        this.markerMode = markerMode;
        saveCameraState();
    }

    /**
     * Sets the marker mode without saving the camera state.
     */
    public void setMarkerModeSilently(int markerMode) {
        this.markerMode = markerMode;
    }

    public int getMarkerMode() {
        return markerMode;
    }

    public List<Poi> getMarkers() {
        // The live list is returned, so changes made by the caller change the presenter's markers.
        return markers;
    }

    public List<Poi> getNearbyPois() {
        return nearbyPois;
    }

    public void setPendingPosition(LPMapPosition pendingPosition) {
        // The position is applied only at the next refreshMap(), even if the UI is ready now.
        this.pendingPosition = pendingPosition;
    }

    public GeoShape getGeoShape() {
        return geoShape;
    }

    public void setCalloutClickListener(PoiCalloutClickListener calloutClickListener) {
        this.calloutClickListener = calloutClickListener;
    }

    public PoiCalloutClickListener getCalloutClickListener() {
        return calloutClickListener;
    }

    public boolean isCameraLocked() {
        return cameraLocked;
    }

    public void setCameraLocked(boolean cameraLocked) {
        this.cameraLocked = cameraLocked;
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    public boolean isTracking() {
        return tracking;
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

    public void setMapVisible(boolean mapVisible) {
        // Stores the value without touching the UI; onMapVisibilityChanged is the call that
        // applies it.
        this.mapVisible = mapVisible;
    }

    public boolean isRouteRequested() {
        return routeRequested;
    }

    public void setRouteRequested(boolean routeRequested) {
        this.routeRequested = routeRequested;
    }

    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public boolean isLocationIndicatorVisible() {
        return locationIndicatorVisible;
    }

    public void setLocationIndicatorVisible(boolean locationIndicatorVisible) {
        // Stores the flag without touching the UI, unlike applyLocationIndicator.
        this.locationIndicatorVisible = locationIndicatorVisible;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean isIncludeUserLocation() {
        return includeUserLocation;
    }

    public void setIncludeUserLocation(boolean includeUserLocation) {
        this.includeUserLocation = includeUserLocation;
        // The position button follows the flag whenever a UI is attached.
        if (getUI() != null) {
            getUI().setPositionFabVisible(includeUserLocation);
        }
    }

    public boolean isLocating() {
        return locating;
    }

    public void setLocating(boolean locating) {
        this.locating = locating;
    }

    /**
     * Does nothing without a map view; otherwise creates the bundle on first use and overwrites
     * focus, zoom, rotation and tilt.
     */
    public synchronized void saveCameraState() {
        if (mapView != null) {
            if (savedState == null) {
                savedState = new Bundle();
            }
            MapPos focusPos = mapView.getFocusPos();
            savedState.putDouble("focusX", focusPos.getX());
            savedState.putDouble("focusY", focusPos.getY());
            savedState.putFloat("zoom", mapView.getZoom());
            savedState.putFloat("rotation", mapView.getMapRotation());
            savedState.putFloat("tilt", mapView.getTilt());
        }
    }

    /**
     * Returns true only when both a saved bundle and a map view exist, after setting focus, zoom,
     * rotation and tilt back, each with 0 as the second argument.
     */
    public synchronized boolean restoreCameraState() {
        if (savedState != null && mapView != null) {
            MapPos pos = new MapPos(savedState.getDouble("focusX"), savedState.getDouble("focusY"));
            mapView.setFocusPos(pos, 0);
            mapView.setZoom(savedState.getFloat("zoom"), 0);
            mapView.setMapRotation(savedState.getFloat("rotation"), 0);
            mapView.setTilt(savedState.getFloat("tilt"), 0);
            return true;
        }
        return false;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        // Needs the UI attached, because the poi styles are updated at once.
        getUI().updatePoiStyles();
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Implemented by the map view; isReady() and with it all the pending handling rely on
     * isViewDestroyed().
     */
    public interface PresenterUI {
        boolean isViewDestroyed();
        void setupMap();
        void setupLayers();
        void onMapUnavailable();
        void resetMap();
        void showActiveFilter();
        void showProgress(float zoom);
        void showGeoShape(GeoShape geoShape);
        void centerMap(double latitude, double longitude, float zoom, boolean animated);
        void centerOnCoordinates(List<Coordinate> coordinates, boolean animated);
        void centerOnLocation(Location location);
        void applyPendingCenterMovement();
        void updateUserLocation(Location location);
        void focusOnUserLocation();
        void setPositionFabVisible(boolean visible);
        void setPositionFabChecked(boolean checked);
        void adjustFabMargin();
        void showDirectionsFab();
        void setMapTouchable(boolean mapTouchable);
        void addPoiMarker(Poi poi);
        void removePoiMarker(Poi poi);
        void clearPois();
        void showPois();
        void selectPoi(int position);
        void updatePoiStyles();
        void refreshPoiPager();
        void showPoiPager();
        void hidePoiPager();
        boolean isPoiPagerVisible();
    }
}
