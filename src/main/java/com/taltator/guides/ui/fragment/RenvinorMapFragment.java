/*
 * Shows a city's points of interest on a vector tile map, with a pager of nearby POIs, a
 * highlighted selection and the user's location, while a MapPresenter holds the state and decides
 * what to show. The presenter calls the PresenterUI methods to build the map (setupMap,
 * setupLayers), add markers and move the camera. Map events flow back through MyMapEventListener
 * into the presenter. Every plain marker lives in poiPoints, in the same order as
 * presenter.getMarkers(), and LpVectorDataSource builds its rendered list from that list,
 * returning only markers inside the visible bounds. A centring asked for before the map surface is
 * ready is kept and replayed from onSurfaceReady.
 */
package com.taltator.guides.ui.fragment;

import android.animation.Animator;
import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.taltator.android.lpshared.util.ListUtil;
import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.BuildConfig;
import com.taltator.guides.R;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.MapDownloadedEvent;
import com.taltator.guides.common.pojo.BoundingBox;
import com.taltator.guides.common.pojo.Coordinate;
import com.taltator.guides.common.pojo.GeoShape;
import com.taltator.guides.common.pojo.LPMapPosition;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.common.util.FilterHelper;
import com.taltator.guides.common.util.RenvinorHelper;
import com.taltator.guides.common.util.TypeHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.activity.MainActivity;
import com.taltator.guides.ui.adapter.MapPoiPagerAdapter;
import com.taltator.guides.ui.presenter.MapPresenter;
import com.taltator.guides.ui.view.CheckableFAB;
import com.taltator.guides.ui.view.RenvinorMapView;
import com.renvinor.components.PanningMode;
import com.renvinor.core.MapBounds;
import com.renvinor.core.MapPos;
import com.renvinor.core.MapRange;
import com.renvinor.core.ScreenBounds;
import com.renvinor.core.ScreenPos;
import com.renvinor.datasources.LocalSpatialIndexType;
import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.graphics.Color;
import com.renvinor.layers.VectorLayer;
import com.renvinor.packagemanager.PackageManager;
import com.renvinor.projections.Projection;
import com.renvinor.renderers.components.CullState;
import com.renvinor.styles.LineStyleBuilder;
import com.renvinor.styles.PointStyle;
import com.renvinor.styles.PointStyleBuilder;
import com.renvinor.styles.PolygonStyle;
import com.renvinor.styles.PolygonStyleBuilder;
import com.renvinor.ui.ClickType;
import com.renvinor.ui.MapClickInfo;
import com.renvinor.ui.MapEventListener;
import com.renvinor.ui.MapView;
import com.renvinor.ui.VectorElementsClickInfo;
import com.renvinor.utils.BitmapUtils;
import com.renvinor.vectorelements.Point;
import com.renvinor.vectorelements.Polygon;
import com.renvinor.vectorelements.VectorElement;
import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.VectorElementVector;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import timber.log.Timber;

public class RenvinorMapFragment extends BaseFragment implements MapPresenter.PresenterUI, RenvinorMapView.SurfaceChangedCallback {
    public static final String TAG = RenvinorMapFragment.class.getSimpleName();

    /**
     * Holds a centring request made while the map surface was not ready; centerOnCoordinates
     * stores one and applyPendingCenterMovement clears it.
     */
    public static class CenterMapMovement {
        private List<Coordinate> coordinates;
        private boolean animated;

        public CenterMapMovement(List<Coordinate> coordinates, boolean animated) {
            this.coordinates = coordinates;
            this.animated = animated;
        }
    }

    /**
     * Turns map callbacks into presenter calls; it reads the fragment's vMap, resources and
     * poiPoints directly, and onDestroyView detaches it from the map.
     */
    public class MyMapEventListener extends MapEventListener {
        private MapView mapView;
        private MapPresenter presenter;

        public MyMapEventListener(MapPresenter presenter, MapView mapView) {
            this.mapView = mapView;
            this.presenter = presenter;
        }

        @Override
        public void onVectorElementClicked(VectorElementsClickInfo clickInfo) {
            // Only the first clicked element is handled. The pager covers the top of the map:
            // topBound is its height plus the top offset, and a marker whose screen Y is above it
            // is first panned into view. Example: topBound 300 and mapViewY 100 give center =
            // -200, a 0.2 s pan and a 210 ms delay, so the selection runs after the pan.
            final VectorElement element = clickInfo.getVectorElementClickInfos().get(0).getVectorElement();
            int delay = 0;
            int topBound = resources.getDimensionPixelOffset(R.dimen.map_poi_pager_height);
            topBound += resources.getDimensionPixelOffset(R.dimen.map_top_offset);
            float mapViewY = vMap.mapToScreen(element.getBounds().getCenter()).getY();
            if(mapViewY < topBound){
                delay = 210;
                // Interactive is true during the pan so that onMapMoved, while the flag is set,
                // skips notifyMapReset; the delayed runnable sets it back to false.
                presenter.setInteractive(true);
                final int center = -(int)(topBound - mapViewY);
                RenvinorHelper.panMap(presenter, mapView, 0, center, 0.2f);
            }

            String id = element.getMetaDataElement("poi_id");
            // The id read from the marker is wrapped in a Poi so indexOf can find it in the
            // presenter's list by Poi equality. The same index is then used on poiPoints, which
            // relies on both lists keeping the same order.
            final int index = presenter.getMarkers().indexOf(new Poi(id));
            if(index > -1) {
                mapView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        analyticsHelper.trackPoiMapAnnotation(element.getMetaDataElement("title"));
                        presenter.setInteractive(false);
                        presenter.onMarkerClick(createVisibleBoundingBox(), index, vMap.getZoom());

                        // The plain marker is hidden because the selected marker in the highlight
                        // layer takes its place; clearSelectedPoi makes it visible again.
                        Point point = (Point) poiPoints.get(index);
                        if(point != null) {
                            point.setVisible(false);
                            point.notifyElementChanged();
                        }
                    }
                }, delay);
            }
        }

        @Override
        public void onMapMoved() {
            // Any movement, including one the app started, releases a camera lock;
            // focusOnUserLocation therefore sets the lock only after its pan has had time to run.
            if(presenter.isCameraLocked()){
                presenter.setCameraLocked(false);
                presenter.onMapVisibilityChanged(false);
            }

            // Outside the interactive window the presenter is told the map was reset. refreshPois
            // then re-adds every marker so the data source rebuilds the markers for the new view.
            if(!presenter.isInteractive()){
                presenter.notifyMapReset();
            }

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshPois();
                }
            });
        }

        @Override
        public void onMapClicked(MapClickInfo event) {
            // Single and long clicks go straight to the recenter below; only a double click also
            // zooms in by one level around the click position over 0.2 s.
            if(event.getClickType() == ClickType.CLICK_TYPE_SINGLE || event.getClickType() == ClickType.CLICK_TYPE_LONG){
                // Nothing extra to do for single and long clicks
            } else if (event.getClickType() == ClickType.CLICK_TYPE_DOUBLE) {
                mapView.zoom(1, event.getClickPos(), 0.2f);
            }

            // Posted, so onRecenter runs after the click callback returns, for every click type.
            mapView.post(new Runnable() {
                @Override
                public void run() {
                    presenter.onRecenter();
                }
            });
        }

        /**
         * Returns the WGS84 box of the map area from the pager's height down to the bottom edge,
         * or null when the top-left corner converts to NaN. Unlike the click handler, the top edge
         * leaves out map_top_offset.
         */
        public BoundingBox createVisibleBoundingBox(){
            BoundingBox boundingBox = new BoundingBox();
            int topBound = application.getResources().getDimensionPixelOffset(R.dimen.map_poi_pager_height);

            ScreenPos topLeftScreen = new ScreenPos(0, topBound);
            ScreenPos bottomRightScreen = new ScreenPos(vMap.getWidth(), vMap.getHeight());

            MapPos topLeftMap = vMap.screenToMap(topLeftScreen);
            MapPos bottomRightMap = vMap.screenToMap(bottomRightScreen);

            topLeftMap = vMap.getOptions().getBaseProjection().toWgs84(topLeftMap);
            bottomRightMap = vMap.getOptions().getBaseProjection().toWgs84(bottomRightMap);

            // Only the top-left latitude is tested for NaN; north and west come from the top-left
            // corner, south and east from the bottom-right.
            if(!Double.isNaN(topLeftMap.getY())){
                boundingBox.setNorth(topLeftMap.getY());
                boundingBox.setSouth(bottomRightMap.getY());
                boundingBox.setEast(bottomRightMap.getX());
                boundingBox.setWest(topLeftMap.getX());
            } else {
                boundingBox = null;
            }

            return boundingBox;
        }
    }

    /**
     * Builds its element list from poiPoints on every loadElements call instead of returning what
     * was added to it, so marker visibility follows the current view. What is added through addAll
     * still matters to getAll, which removePoiMarker searches.
     */
    public class LpVectorDataSource extends LocalVectorDataSource {
        public LpVectorDataSource(Projection projection) {
            super(projection);
        }

        @Override
        public synchronized VectorElementVector loadElements(CullState cullState) {
            VectorElementVector elements = new VectorElementVector();
            fillVisiblePois(elements, cullState);
            return elements;
        }

        // Shows at most 30 markers that lie inside the visible bounds
        private synchronized void fillVisiblePois(VectorElementVector elements, CullState cullState){

            ArrayList<Coordinate> coordinates = new ArrayList<Coordinate>();
            // When any of these is still null, no markers are returned.
            if(presenter != null && poiSource != null && poiPoints != null) {
                boolean isFullscreen = presenter.isFullscreen();

                Projection proj = poiSource.getProjection();
                com.renvinor.projections.Projection baseProjection;
                MapBounds visibleBounds = cullState.getProjectionEnvelope(proj).getBounds();
                int count = 0;
                // Markers are taken in poiPoints order, so the first 30 inside the view are the
                // ones drawn. Once 30 are counted the loop stops, and later markers are neither
                // examined nor added to the returned list.
                for(int i = 0; i < poiPoints.size() && count < 30; i++) {
                    Point p = (Point) poiPoints.get(i);

                    if(p != null) {
                        if(count < 30) {
                            // Inside the bounds a marker becomes visible and is restyled for the
                            // current mode; outside them it is hidden.
                            if (visibleBounds.contains(p.getPos())) {
                                p.setVisible(true);
                                applyPoiStyle(p, isFullscreen);

                                if(vMap != null && vMap.getOptions() != null) {
                                    baseProjection = vMap.getOptions().getBaseProjection();

                                    MapPos pos = baseProjection.toWgs84(p.getPos());
                                    // Coordinate takes latitude first, so the projected WGS84 Y
                                    // goes before X; presenter.setCoordinates receives the
                                    // positions of exactly the markers added to elements.
                                    coordinates.add(new Coordinate(pos.getY(), pos.getX()));
                                    count += 1;
                                    elements.add(p);
                                }
                            } else {
                                p.setVisible(false);
                            }
                        } else {
                            p.setVisible(false);
                        }
                    }
                }
            }

            presenter.setCoordinates(coordinates);
        }
    }

    /**
     * Creates the fragment with the city and marker mode as arguments; restoreArguments reads them
     * back under the same keys on every view creation.
     */
    public static RenvinorMapFragment newInstance(City city, int markerMode) {
        RenvinorMapFragment fragment = new RenvinorMapFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra:city", city);
        args.putInt("extra:map_type", markerMode);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Set by the ViewInjector and nulled again on reset; null checks on these fields guard code
     * that can run after the view is gone.
     */
    RenvinorMapView vMap;
    ViewPager poiPager;
    CheckableFAB fabPosition;
    CheckableFAB fabDirections;
    ViewGroup vgActiveFilter;
    TextView tvFilterDetails;
    TextView tvZoomLevel;

    @Inject PackageManager packageManager;
    @Inject Bus bus;
    @Inject Resources resources;
    @Inject SharedPrefsCache prefsCache;
    @Inject Application application;

    /**
     * Must be supplied through setPresenter before onViewCreated, which uses it straight away.
     */
    private MapPresenter presenter;
    private PolygonStyle shapeStyle;
    private LocalVectorDataSource geoShapeSource;
    private VectorLayer geoShapeLayer;
    private LocalVectorDataSource highlightSource;
    /**
     * Draws the plain markers; highlightSource holds the selected marker.
     */
    private LpVectorDataSource poiSource;
    /**
     * Every plain marker, in the order of presenter.getMarkers(), so click and selection indices
     * work on both lists. Markers are added here first and reach poiSource only through showPois
     * and refreshPois.
     */
    private VectorElementVector poiPoints;
    private VectorLayer locationLayer;

    private Point userLocationMarker;
    private LocalVectorDataSource locationSource;
    private CenterMapMovement pendingCenterMovement;
    /**
     * Static, so the three style maps are shared by every instance of this fragment; initPoiStyles
     * refills the same eight keys on each setupMap.
     */
    public static ArrayMap<String, PointStyle> poiStyles = new ArrayMap<>();
    public static ArrayMap<String, PointStyle> highlightedPoiStyles = new ArrayMap<>();
    public static ArrayMap<String, PointStyle> selectedPoiStyles = new ArrayMap<>();
    private MapPoiPagerAdapter poiPagerAdapter;
    /**
     * Index into poiPoints of the marker hidden for the current selection, or -1 when there is
     * none.
     */
    private int selectedPosition = -1;
    /**
     * Read and set through isPoiPagerVisible and setPoiPagerVisible; the flag changes at once,
     * while the pager animation runs later.
     */
    private AtomicBoolean pagerVisible = new AtomicBoolean(false);

    @Override protected int getLayoutId() {
        return R.layout.fragment_renvinor_map;
    }

    /**
     * Injection comes first because bus is used below. Arguments are restored before start so the
     * presenter begins with the city, marker mode and any saved state. start gets true only on a
     * fresh creation.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);
        restoreArguments(savedInstanceState);
        bus.register(this);
        presenter.attachView(this);
        presenter.setMapView(vMap);
        presenter.start(savedInstanceState == null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Each saved value pairs with a read in restoreArguments under the same key; the map
        // centre is stored in WGS84 with latitude (Y) first.
        ArrayList<Poi> pois = new ArrayList<>(presenter.getMarkers());
        outState.putParcelableArrayList("extra:pois", pois);

        MapPos center = vMap.getOptions().getBaseProjection().toWgs84(vMap.getFocusPos());
        LPMapPosition position = new LPMapPosition(new Coordinate(center.getY(), center.getX()), vMap.getZoom(), false);
        outState.putParcelable("extra:map_position", position);

        outState.putParcelable("extra:geo_shape", presenter.getGeoShape());
        outState.putBoolean("extra:fab_checked", fabPosition.isChecked());
        outState.putInt("extra:map_type", presenter.getMarkerMode());
        // The keys stand as they are: "extra:map_touchable" holds the location indicator flag,
        // "extra:tracking" the camera lock and "extra:user_enabled" the tracking flag.
        outState.putBoolean("extra:map_touchable", presenter.isLocationIndicatorVisible());
        outState.putBoolean("extra:tracking", presenter.isCameraLocked());
        outState.putBoolean("extra:user_enabled", presenter.isTracking());
        outState.putBoolean("extra:directions_enabled", presenter.isRouteRequested());
        outState.putParcelable("extra:current_location", presenter.getLastLocation());
    }

    /**
     * Arguments are applied on every creation; a saved bundle then overrides the marker mode and
     * restores the rest. With no saved bundle only the city and marker mode are set.
     */
    private void restoreArguments(Bundle bundle) {
        presenter.setCity((City) getArguments().getParcelable("extra:city"));
        presenter.setMarkerMode(getArguments().getInt("extra:map_type"));

        if (bundle != null) {
            presenter.setMarkerMode(bundle.getInt("extra:map_type"));
            presenter.setMarkers(bundle.<Poi>getParcelableArrayList("extra:pois"));
            presenter.moveToPosition((LPMapPosition) bundle.getParcelable("extra:map_position"));
            presenter.setGeoShape((GeoShape) bundle.getParcelable("extra:geo_shape"));
            presenter.setMapVisible(bundle.getBoolean("extra:fab_checked"));
            presenter.setLocationIndicatorVisible(bundle.getBoolean("extra:map_touchable"));
            presenter.setCameraLocked(bundle.getBoolean("extra:tracking"));
            presenter.setTracking(bundle.getBoolean("extra:user_enabled"));
            presenter.setRouteRequested(bundle.getBoolean("extra:directions_enabled"));
            presenter.setLastLocation((Location) bundle.getParcelable("extra:current_location"));
        }
    }

    /**
     * poiPoints starts empty here. Styles are built before any marker can use them, and the event
     * listener and pager exist before refreshMap asks for content.
     */
    @Override public void setupMap() {
        poiPoints = new VectorElementVector();
        // Show full-screen mode
        if(presenter.getMarkerMode() == 5) {
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            vMap.setLayoutParams(params);
        }

        // The 90 to 90 tilt range fixes the tilt, and rotation is turned off.
        vMap.getOptions().setPanningMode(PanningMode.PANNING_MODE_STICKY);
        vMap.getOptions().setRotatable(false);
        vMap.getOptions().setTiltRange(new MapRange(90f, 90f));
        vMap.getOptions().setWatermarkBitmap(null);
        vMap.setSurfaceChangedCallback(this);
        initPoiStyles();
        initShapeStyle();
        initEventLayer();
        initPoiPager();
        presenter.refreshMap();
    }

    /**
     * Layers are appended in this order: vector tiles, geo shape, selected marker, plain markers,
     * user location. onEventMainThread later removes the layer at index 0 when a package download
     * finishes.
     */
    @Override public void setupLayers() {
        loadMapPackage();
        initGeoShapeLayer();
        initPoiLayers();
        initLocationLayer();
    }

    /**
     * The filter bar shows only when a filter exists with at least one subtype or price; the
     * activity's filter indicator follows the same result.
     */
    @Override public void showActiveFilter() {
        PoiFilter poiFilter = presenter.getPoiFilter();
        boolean show = poiFilter != null
                && (!ListUtil.isEmpty(poiFilter.getSubtypes()) || !ListUtil.isEmpty(poiFilter.getPrices()));
        if (show) {
            String filterDetailsString = FilterHelper.getFilterDescription(poiFilter);
            tvFilterDetails.setText(filterDetailsString);
            vgActiveFilter.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).setFilterActive(true);
        } else {
            vgActiveFilter.setVisibility(View.GONE);
            ((MainActivity) getActivity()).setFilterActive(false);
        }
    }

    /**
     * Three tiers per type: size 12 for plain markers, 32 for highlighted ones and 44 for the
     * selected one, each with its own icon from TypeHelper.
     */
    private void initPoiStyles() {
        poiStyles.put("sleep", createPoiStyle("sleep"));
        poiStyles.put("do", createPoiStyle("do"));
        poiStyles.put("transport", createPoiStyle("transport"));
        poiStyles.put("drink", createPoiStyle("drink"));
        poiStyles.put("general", createPoiStyle("general"));
        poiStyles.put("eat", createPoiStyle("eat"));
        poiStyles.put("see", createPoiStyle("see"));
        poiStyles.put("shop", createPoiStyle("shop"));

        highlightedPoiStyles.put("sleep", createHighlightedPoiStyle("sleep"));
        highlightedPoiStyles.put("do", createHighlightedPoiStyle("do"));
        highlightedPoiStyles.put("transport", createHighlightedPoiStyle("transport"));
        highlightedPoiStyles.put("drink", createHighlightedPoiStyle("drink"));
        highlightedPoiStyles.put("general", createHighlightedPoiStyle("general"));
        highlightedPoiStyles.put("eat", createHighlightedPoiStyle("eat"));
        highlightedPoiStyles.put("see", createHighlightedPoiStyle("see"));
        highlightedPoiStyles.put("shop", createHighlightedPoiStyle("shop"));

        selectedPoiStyles.put("sleep", createSelectedPoiStyle("sleep"));
        selectedPoiStyles.put("do", createSelectedPoiStyle("do"));
        selectedPoiStyles.put("transport", createSelectedPoiStyle("transport"));
        selectedPoiStyles.put("drink", createSelectedPoiStyle("drink"));
        selectedPoiStyles.put("general", createSelectedPoiStyle("general"));
        selectedPoiStyles.put("eat", createSelectedPoiStyle("eat"));
        selectedPoiStyles.put("see", createSelectedPoiStyle("see"));
        selectedPoiStyles.put("shop", createSelectedPoiStyle("shop"));
    }

    public PointStyle createPoiStyle(String poiType) {
        return createPointStyle(12f, loadBitmap(TypeHelper.getSmallMarkerIcon(poiType)));
    }

    public PointStyle createHighlightedPoiStyle(String poiType) {
        return createPointStyle(32f, loadBitmap(TypeHelper.getMarkerIcon(poiType)));
    }

    public PointStyle createSelectedPoiStyle(String poiType) {
        return createPointStyle(44f, loadBitmap(TypeHelper.getSelectedMarkerIcon(poiType)));
    }

    /**
     * Converts the decoded Android bitmap to the map library's bitmap type before building the
     * style.
     */
    public PointStyle createPointStyle(float size, Bitmap bmp) {
        com.renvinor.graphics.Bitmap bitmap = BitmapUtils.createBitmapFromAndroidBitmap(bmp);
        PointStyleBuilder style = new PointStyleBuilder();
        style.setBitmap(bitmap);
        style.setSize(size);

        return style.buildStyle();
    }

    /**
     * Fill and outline style for geo shapes, built once and shared by every polygon showGeoShape
     * adds.
     */
    private void initShapeStyle() {
        PolygonStyleBuilder shapeStyleBuilder = new PolygonStyleBuilder();
        shapeStyleBuilder.setColor(new Color(-1140850689));
        LineStyleBuilder lineStyle = new LineStyleBuilder();
        lineStyle.setColor(new Color(-1));
        lineStyle.setWidth(1);
        shapeStyleBuilder.setLineStyle(lineStyle.buildStyle());

        shapeStyle = shapeStyleBuilder.buildStyle();
    }

    /**
     * The event layer's data source starts empty; the map event listener is attached here so
     * clicks and moves reach the presenter.
     */
    private void initEventLayer() {
        LocalVectorDataSource eventSource = new LocalVectorDataSource(vMap.getOptions().getBaseProjection(), LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        VectorLayer eventLayer = new VectorLayer(eventSource);
        vMap.getLayers().add(eventLayer);
        vMap.setMapEventListener(new MyMapEventListener(presenter, vMap));
    }

    private void initPoiPager() {
        // The adapter is given the presenter's nearby list, and refreshPoiPager notifies it of
        // changes and returns to the first page.
        poiPagerAdapter = new MapPoiPagerAdapter(getChildFragmentManager(), presenter.getNearbyPois(), presenter.getCalloutClickListener());
        poiPager.setAdapter(poiPagerAdapter);
        poiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            // A swipe shows the page's POI as the selected marker. clearSelectedPoi inside
            // showSelectedPoi resets selectedPosition to -1, and nothing sets a new one on this
            // path.
            @Override public void onPageSelected(int position) {
                Poi selected = presenter.getNearbyPois().get(position);
                showSelectedPoi(selected);
                analyticsHelper.trackPoiMapCalloutSwipe();
            }

            @Override public void onPageScrollStateChanged(int state) {}
        });
    }

    @Override public void refreshPoiPager() {
        poiPagerAdapter.notifyDataSetChanged();
        poiPager.setCurrentItem(0, false);
    }

    /**
     * Adds the vector tile layer for the city's bounding box, in the display style stored in
     * shared preferences.
     */
    private void loadMapPackage() {
        RenvinorHelper.addVectorTileLayer(vMap, packageManager, presenter.getCity().getRenvinorCityBoundingBox(), prefsCache.getMapDisplayStyle());
    }

    private void initGeoShapeLayer() {
        geoShapeSource = new LocalVectorDataSource(vMap.getOptions().getBaseProjection());
        geoShapeLayer = new VectorLayer(geoShapeSource);
        vMap.getLayers().add(geoShapeLayer);
    }

    private void initPoiLayers() {
        //Highlighted Source
        highlightSource = new LocalVectorDataSource(vMap.getOptions().getBaseProjection());
        VectorLayer highlightedPoiLayer = new VectorLayer(highlightSource);
        vMap.getLayers().add(highlightedPoiLayer);

        // Poi Source
        poiSource = new LpVectorDataSource(vMap.getOptions().getBaseProjection());
        VectorLayer poiLayer = new VectorLayer(poiSource);
        vMap.getLayers().add(poiLayer);
    }

    private void initLocationLayer() {
        locationSource = new LocalVectorDataSource(vMap.getOptions().getBaseProjection());
        locationLayer = new VectorLayer(locationSource);
        vMap.getLayers().add(locationLayer);
    }

    /**
     * Animated moves take 0.2 s, others are instant. MapPos is built as (longitude, latitude)
     * because x is longitude.
     */
    @Override
    public void centerMap(double latitude, double longitude, float zoom, boolean animated) {
        float duration = animated ? 0.2F : 0;
        if (vMap != null) {
            MapPos pos = vMap.getOptions().getBaseProjection().fromWgs84(new MapPos(longitude, latitude));
            if (pos != null) {
                vMap.setFocusPos(pos, duration);
                vMap.setZoom(zoom, duration);
            }
        }
    }

    /**
     * The marker is built invisible and only added to poiPoints; the next render pass of
     * LpVectorDataSource decides whether it shows. Priority 0 always gets the small style; any
     * other priority gets the highlighted style in fullscreen and the small one otherwise.
     */
    @Override
    public void addPoiMarker(Poi poi) {
        MapPos pos = vMap.getOptions().getBaseProjection().fromWgs84(new MapPos(poi.getLon(), poi.getLat()));

        Point marker;

        boolean isFullscreen = presenter.isFullscreen();

        if(poi.getPriority() == 0) {
            marker = new Point(pos, poiStyles.get(poi.getTypeIconId()));
        } else {
            if (isFullscreen) {
                marker = new Point(pos, highlightedPoiStyles.get(poi.getTypeIconId()));
            } else {
                marker = new Point(pos, poiStyles.get(poi.getTypeIconId()));
            }
        }

        // These metadata keys are read back elsewhere: poi_id by clicks and removal, title for
        // analytics, type and priority by applyPoiStyle.
        marker.setMetaDataElement("poi_id", poi.getId());
        marker.setMetaDataElement("title", poi.getName());
        marker.setMetaDataElement("subtitle", poi.getType());
        marker.setMetaDataElement("type", poi.getTypeIconId());
        marker.setMetaDataElement("priority", Integer.toString(poi.getPriority()));

        marker.setVisible(false);
        poiPoints.add(marker);
    }

    /**
     * Removes the selected marker and shows the plain marker that was hidden for it again.
     */
    public void clearSelectedPoi() {
        highlightSource.removeAll();

        // Reset custom marker if position is valid and a marker is present
        try {
            if(selectedPosition != -1) {
                Point customMarkerBack = (Point) poiPoints.get(selectedPosition);

                if(customMarkerBack != null) {
                    customMarkerBack.setVisible(true);
                    customMarkerBack.notifyElementChanged();
                }
            }
        } catch (Exception e) {
            // A failing lookup is only logged; selectedPosition is cleared either way.
            Timber.e("Exception %s while making old marker at position %d visible", e.toString(), selectedPosition);
        }

        selectedPosition = -1;
    }

    /**
     * position indexes presenter.getMarkers(). It is kept as selectedPosition so the matching
     * poiPoints marker can be shown again on the next clear.
     */
    @Override
    public void selectPoi(int position) {
        Poi selectedMarker = presenter.getMarkers().get(position);
        // Check we've received a valid marker
        if(selectedMarker != null) {
            showSelectedPoi(selectedMarker);
            selectedPosition = position;
        }
    }

    /**
     * Clears any earlier selection first and then adds one new marker, in the selected style and
     * with the same metadata as a plain marker.
     */
    public void showSelectedPoi(Poi poi) {
        clearSelectedPoi();

        MapPos pos = vMap.getOptions().getBaseProjection().fromWgs84(new MapPos(poi.getLon(), poi.getLat()));
        PointStyle selectedPoiStyle = selectedPoiStyles.get(poi.getTypeIconId());
        Point marker = new Point(pos, selectedPoiStyle);
        marker.setMetaDataElement("poi_id", poi.getId());
        marker.setMetaDataElement("title", poi.getName());
        marker.setMetaDataElement("subtitle", poi.getType());
        marker.setMetaDataElement("type", poi.getTypeIconId());
        marker.setMetaDataElement("priority", Integer.toString(poi.getPriority()));

        highlightSource.add(marker);
    }

    @Override
    public void removePoiMarker(Poi poi) {
        // Removes the first marker in poiSource with a matching id, and the POI's markers from
        // poiPoints, which stays in the order of presenter.getMarkers() and feeds every refresh.
        for (int i = 0; i < poiSource.getAll().size(); i++){
            if(poiSource.getAll().get(i).getMetaDataElement("poi_id").equals(poi.getId())){
                VectorElement element = poiSource.getAll().get(i);
                poiSource.remove(element);
                break;
            }
        }
        VectorElementVector remaining = new VectorElementVector();
        for (int i = 0; i < poiPoints.size(); i++) {
            if (!poi.getId().equals(poiPoints.get(i).getMetaDataElement("poi_id"))) {
                remaining.add(poiPoints.get(i));
            }
        }
        poiPoints = remaining;
    }

    private Bitmap loadBitmap(int resourceId) {
        return BitmapFactory.decodeResource(application.getResources(), resourceId);
    }

    private Bitmap loadUserLocationBitmap(){
        return BitmapFactory.decodeResource(application.getResources(), R.drawable.ic_user_location);
    }

    /**
     * The marker is created once and reused; each call adds it to locationSource and marks the
     * presenter as tracking.
     */
    public void addUserLocationMarker(MapPos pos) {

        if(userLocationMarker == null) {
            userLocationMarker = new Point(pos, createUserLocationStyle());
        }
        userLocationMarker.setMetaDataElement("type", "user");
        locationSource.add(userLocationMarker);

        presenter.setTracking(true);
    }

    /**
     * fabPosition is null after the view is reset, and then nothing happens.
     */
    @Override
    public void setPositionFabVisible(boolean visible) {
        Timber.d("visible: " + visible);

        if (fabPosition != null) {
            if(visible) {
                fabPosition.setVisibility(View.VISIBLE);
            } else {
                fabPosition.setVisibility(View.GONE);
            }
        }
    }

    public PointStyle createUserLocationStyle() {
        com.renvinor.graphics.Bitmap markerBitmap = BitmapUtils.createBitmapFromAndroidBitmap(loadUserLocationBitmap());
        PointStyleBuilder pointStyleBuilder = new PointStyleBuilder();
        pointStyleBuilder.setBitmap(markerBitmap);
        pointStyleBuilder.setSize(30f);
        return pointStyleBuilder.buildStyle();
    }

    /**
     * The camera lock is set on a timer thread 400 ms after the 0.2 s pan starts, so the pan's
     * moves, which release the lock in onMapMoved, come before it. The timer cancels itself after
     * its one run.
     */
    @Override
    public void focusOnUserLocation() {
        if(userLocationMarker != null) {
            vMap.setFocusPos(userLocationMarker.getPos(), 0.2f);
            final Timer t = new Timer();
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    presenter.setCameraLocked(true);
                    t.cancel();
                }
            }, 400L);
        }
    }

    /**
     * The first fix creates the marker; later ones only move it. locationToMapPos returns null
     * when vMap is null.
     */
    @Override
    public void updateUserLocation(Location location) {
        MapPos mapPos = locationToMapPos(location);
        if (userLocationMarker == null) {
            addUserLocationMarker(mapPos);
        } else {
            userLocationMarker.setPos(mapPos);
        }

        // In marker mode 1 with the user included, every new fix makes the presenter show the last
        // location again.
        if (presenter.isIncludeUserLocation() && presenter.getMarkerMode() == 1) {
            presenter.showLastLocation();
        }
    }

    /**
     * Resets the presenter's map state, empties both marker sources and replaces poiPoints with a
     * new empty list, so later addPoiMarker calls start again from index 0.
     */
    @Override
    public void clearPois() {
        resetMap();
        poiSource.removeAll();
        highlightSource.removeAll();
        poiPoints = new VectorElementVector();
    }

    /**
     * Copies every marker into poiSource; refreshPois then rebuilds it once more and updates the
     * zoom label.
     */
    @Override public void showPois() {
        synchronized (poiPoints) {
            poiSource.addAll(poiPoints);
        }
        refreshPois();
    }

    /**
     * Before the surface is ready the request is stored and replayed by onSurfaceReady. The fit
     * inset is map_fit_inset outside fullscreen and map_fit_padding in fullscreen. For a 1080x1920
     * map with a 48 px inset, the target box runs from (48, 48) to (1032, 1872).
     */
    @Override
    public void centerOnCoordinates(List<Coordinate> coordinates, boolean animated) {
        synchronized ((coordinates)) {
            // Only move the camera once the map surface is ready
            if (vMap != null && vMap.isSurfaceReady()) {
                int padding = resources.getDimensionPixelSize(R.dimen.map_fit_padding);
                int bottomPadding = resources.getDimensionPixelSize(R.dimen.map_fit_inset);
                ScreenBounds bounds;

                boolean fullscreen = presenter.isFullscreen();

                // Outside fullscreen the saved camera is restored before the fit; in fullscreen
                // the current one is saved.
                if (!fullscreen) {
                    presenter.restoreCameraState();
                    bounds = new ScreenBounds(new ScreenPos(bottomPadding, bottomPadding), new ScreenPos(vMap.getWidth() - bottomPadding, vMap.getHeight() - bottomPadding));
                } else {
                    bounds = new ScreenBounds(new ScreenPos(padding, padding), new ScreenPos(vMap.getWidth() - padding, vMap.getHeight() - padding));
                    presenter.saveCameraState();
                }

                MapBounds bounds1 = computeBounds(coordinates);
                if (bounds1 != null) {
                    MapPos center = bounds1.getCenter();
                    // Check if we are in full screen mode for POI display
                    if (fullscreen) {
                        // In mode 1 with the user included, the presenter shows the last location
                        // instead of fitting. Otherwise the fit is instant, and in mode 1 the zoom
                        // is rounded up, e.g. 13.2 to 14, before a 0.4 s move to the centre of the
                        // bounds.
                        if (presenter.isIncludeUserLocation() && presenter.getMarkerMode() == 1) {
                            presenter.showLastLocation();
                        } else {
                            vMap.moveToFitBounds(bounds1, bounds, false, 0);
                            if(presenter.getMarkerMode() == 1) {
                                vMap.setZoom((int) Math.ceil(vMap.getZoom()), 0);
                                vMap.setFocusPos(center, 0.4f);
                            }
                        }
                    } else {
                        // Outside fullscreen the same mode 1 case applies; otherwise the fit
                        // animates over 0.4 s.
                        if (presenter.isIncludeUserLocation() && presenter.getMarkerMode() == 1) {
                            presenter.showLastLocation();
                        } else {
                            vMap.moveToFitBounds(bounds1, bounds, false, 0.4f);
                        }
                    }
                }
            } else {
                pendingCenterMovement = new CenterMapMovement(coordinates, animated);
            }
        }
    }

    /**
     * Does nothing until the user marker has bounds. It centres instantly on the fix at zoom 15;
     * then, outside fullscreen, it pans so the marker's screen Y lands padding pixels from the
     * top, below the pager. Example: padding 300 and the marker at screen Y 500 give newCenter =
     * 200. Interactive is true only around the pan, so onMapMoved skips notifyMapReset while it is
     * set.
     */
    @Override public synchronized void centerOnLocation(Location lastLocation) {
        if (userLocationMarker != null && userLocationMarker.getBounds() != null) {
            centerMap(lastLocation.getLatitude(), lastLocation.getLongitude(), 15, false);

            int padding = resources.getDimensionPixelOffset(R.dimen.map_poi_pager_height)
                    + resources.getDimensionPixelOffset(R.dimen.map_top_offset);

            MapPos previousLocation = userLocationMarker.getBounds().getCenter();
            int newCenter = -(int) (padding - this.vMap.mapToScreen(previousLocation).getY());

            if (!presenter.isFullscreen()) {
                presenter.setInteractive(true);
                RenvinorHelper.panMap(presenter, this.vMap, 0, newCenter, 0.0f);
                presenter.setInteractive(false);
            }
        }
    }

    /**
     * Returns null when vMap is null; otherwise it projects from WGS84 with longitude as x.
     */
    public MapPos toMapPos(double latitude, double longitude) {
        return vMap != null ? vMap.getOptions().getBaseProjection().fromWgs84(new MapPos(longitude, latitude)) : null;
    }

    public MapPos locationToMapPos(Location location) {
        return toMapPos(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void applyPendingCenterMovement() {
         // Replays through presenter.onLocateClick(), not the stored coordinates. The pending
         // request is cleared only once the posted runnable runs.
         if (vMap != null && pendingCenterMovement != null) {
            vMap.post(new Runnable() {
                @Override public void run() {
                    presenter.onLocateClick();
                    pendingCenterMovement = null;
                }
            });
        }
    }

    /**
     * Finds the minimum and maximum latitude and longitude and projects both corners. Example:
     * (48.1, 11.5) and (48.2, 11.6) give WGS84 corners (11.5, 48.1) and (11.6, 48.2) before
     * projection. With no coordinates the extremes keep their int starting values.
     */
    private MapBounds computeBounds(List<Coordinate> coordinates) {
        double minLat = Integer.MAX_VALUE;
        double minLng = Integer.MAX_VALUE;
        double maxLat = Integer.MIN_VALUE;
        double maxLng = Integer.MIN_VALUE;

        for (Coordinate coordinate : coordinates) {
            minLat = Math.min(coordinate.getLat(), minLat);
            minLng = Math.min(coordinate.getLng(), minLng);
            maxLat = Math.max(coordinate.getLat(), maxLat);
            maxLng = Math.max(coordinate.getLng(), maxLng);
        }

        MapPos max = vMap.getOptions().getBaseProjection().fromWgs84(new MapPos(maxLng, maxLat));
        MapPos min = vMap.getOptions().getBaseProjection().fromWgs84(new MapPos(minLng, minLat));

        return new MapBounds(min, max);
    }

    /**
     * vMap is nulled by the ViewInjector's reset, so this reports whether the view has been torn
     * down.
     */
    @Override public boolean isViewDestroyed() {
        return vMap == null;
    }

    /**
     * The toast uses the application context, since the activity is finished straight after.
     */
    @Override public void onMapUnavailable() {
        Toast.makeText(application, R.string.map_unavailable, Toast.LENGTH_SHORT).show();
        getActivity().finish(); //can't display maps.
    }

    @Override public void resetMap() {
        presenter.notifyMapReset();
    }

    /**
     * Null boundaries add nothing. Otherwise it reads the first ring of the first polygon in the
     * geometry; each point is a list whose first two values must be Float and are used as x then
     * y. Polygons are only ever added here, so each call adds one more.
     */
    @Override public void showGeoShape(GeoShape boundaries) {
        if (boundaries != null) {
            MapPosVector polygonBoundaries = new MapPosVector();
            Projection proj = vMap.getOptions().getBaseProjection();

            for (List point : (List<List>) ((List) boundaries.getGeometry().getCoordinates().get(0)).get(0)) {
                polygonBoundaries.add(proj.fromWgs84(new MapPos((Float) point.get(0), (Float) point.get(1))));
            }
            Polygon polygon = new Polygon(polygonBoundaries, shapeStyle);
            geoShapeSource.add(polygon);
        }
    }

    /**
     * Turns user gestures on the map on or off.
     */
    @Override public void setMapTouchable(boolean mapTouchable) {
        vMap.getOptions().setUserInput(mapTouchable);
    }

    /**
     * The flag is set first, and the pager starts one pager height above its place and slides
     * down. setListener(null) removes a listener left by hidePoiPager, whose onAnimationEnd would
     * otherwise make the pager GONE when this animation ends.
     */
    @Override
    public void showPoiPager() {
        setPoiPagerVisible(true);
        poiPager.setVisibility(View.VISIBLE);
        poiPager.setTranslationY(-resources.getDimensionPixelSize(R.dimen.map_poi_pager_height));
        poiPager.setCurrentItem(0, false);
        poiPager.animate().translationY(0).setListener(null).start();
    }

    /**
     * Does nothing when the pager is already hidden. The flag is cleared at once and the slide up
     * is posted. The pager becomes GONE when the slide ends, and the selection is cleared right
     * after the animation starts, not after it ends.
     */
    @Override
    public void hidePoiPager() {
        if(isPoiPagerVisible()) {
            setPoiPagerVisible(false);
            poiPager.post(new Runnable() {
                @Override
                public void run() {
                    int height = resources.getDimensionPixelSize(R.dimen.map_poi_pager_height);
                    poiPager.animate().translationY(-height).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            poiPager.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    }).start();
                    clearSelectedPoi();
                }
            });
        }
    }

    @Override public boolean isPoiPagerVisible() {
        return pagerVisible.get();
    }

    public void setPoiPagerVisible(boolean value) {
        pagerVisible.set(value);
    }

    @Override
    public void showProgress(float zoom) {
        Timber.d("progress: " + zoom);
    }

    /**
     * Sets the bottom margin on the button's existing layout parameters.
     */
    @Override public void adjustFabMargin() {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) fabPosition.getLayoutParams();
        lp.bottomMargin = application.getResources().getDimensionPixelSize(R.dimen.map_fab_bottom_margin);
    }

    /**
     * Posted, so the view may have been reset by the time the runnable runs; the null check covers
     * that.
     */
    @Override public void setPositionFabChecked(final boolean isActive) {
        fabPosition.post(new Runnable() {
            @Override
            public void run() {
                if (fabPosition != null) {
                    fabPosition.setChecked(isActive);
                }
            }
        });
    }

    /**
     * Called by the ViewInjector's click listener and passes the inverse of the current checked
     * state; the button's checked state itself is set through setPositionFabChecked.
     */
    void clickFabPosition(){
        presenter.onMapVisibilityChanged(!fabPosition.isChecked());
    }

    void clickFabDirections(){
        presenter.showFirstPoi();
    }

    @Override public void showDirectionsFab() {
        fabDirections.setVisibility(View.VISIBLE);
    }

    /**
     * Only debug builds show the zoom label; the null check covers a view reset before the posted
     * runnable runs.
     */
    private void updateZoomLabel() {
        if(BuildConfig.DEBUG) {
            tvZoomLevel.post(new Runnable() {
                @Override public void run() {
                    if (tvZoomLevel != null) {
                        tvZoomLevel.setVisibility(View.VISIBLE);
                        tvZoomLevel.setText(String.format("Zoom: %.2f", vMap.getZoom()));
                    }
                }
            });
        }
    }

    /**
     * Empties poiSource and re-adds the whole poiPoints list, updating the zoom label on each
     * call. Which markers are drawn is still decided by LpVectorDataSource.loadElements.
     */
    private synchronized void refreshPois() {
        updateZoomLabel();

        poiSource.removeAll();
        synchronized (poiPoints) {
            poiSource.addAll(poiPoints);
        }
    }

    @Override public void onResume() {
        presenter.onResume();
        super.onResume();
    }

    @Override public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    /**
     * Detaching the map listener keeps map callbacks from reaching a fragment with no view; the
     * bus registration from onViewCreated is undone here.
     */
    @Override public void onDestroyView(){
        if(vMap != null) {
            vMap.setMapEventListener(null);
        }
        bus.unregister(this);
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Runs when a map package download finishes. The event tag is compared with the city's
     * bounding-box string, and on a match the first layer is removed and the tile layer is added
     * again.
     */
    public void onEventMainThread(MapDownloadedEvent event) {
        if (TextUtil.equals((CharSequence) event.getTag(), (CharSequence) presenter.getCity().getRenvinorCityBoundingBox())) {
            vMap.getLayers().remove(vMap.getLayers().get(0));
            loadMapPackage();
        }
    }

    /**
     * The map surface got its size: a centring asked for before then is made now.
     */
    @Override public void onSurfaceReady() {
        applyPendingCenterMovement();
    }

    /**
     * Must be called before onViewCreated.
     */
    public void setPresenter(MapPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Restyles only the markers that are currently visible, using the current fullscreen flag;
     * hidden ones get their style on the next render pass.
     */
    @Override
    public synchronized void updatePoiStyles() {
        synchronized(poiPoints) {
            if (presenter != null && poiPoints != null) {
                boolean isFullscreen = presenter.isFullscreen();
                Point p;
                for (int i = 0; i < poiPoints.size(); i++) {
                    p = (Point) poiPoints.get(i);
                    if (p != null && p.isVisible()) {
                        applyPoiStyle(p, isFullscreen);
                    }
                }
            }
        }
    }

    /**
     * Priority is compared as a string, matching Integer.toString in addPoiMarker; a missing
     * priority counts as non-zero. Each call builds a new style and decodes its bitmap again,
     * instead of reading the static style maps.
     */
    private void applyPoiStyle(Point p, boolean isFullscreen) {
        if (isFullscreen) {
            String priority = p.getMetaDataElement("priority");
            if(priority != null && priority.equals("0")) {
                p.setStyle(createPoiStyle(p.getMetaDataElement("type")));
            } else {
                p.setStyle(createHighlightedPoiStyle(p.getMetaDataElement("type")));
            }
        } else {
            p.setStyle(createPoiStyle(p.getMetaDataElement("type")));
        }
    }
}
