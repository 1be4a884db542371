/*
 * Keeps the city and the two narratives that the caller sets before start, hands them to the
 * screen when start runs, and looks up a POI in that city's database to show. The presenter's work
 * runs in order: setters, then attachView, then start, then loadPoi with the ids of the option's
 * links. loadPoi tries the ids in order and stops at the first one found, turning the stored Poi
 * into a PoiModel. onResume and onPause flip the attached flag; onDestroy also lets go of the
 * screen.
 */
package com.taltator.guides.ui.presenter;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.model.Poi;
import com.taltator.guidesdatasource.cities.domain.model.CityModel;
import com.taltator.guidesdatasource.narrative.domain.model.NarrativeModel;
import com.taltator.guidesdatasource.poi.domain.model.PoiModel;

import java.util.List;

/**
 * The "arriving in the city" option screen: shows the option's narrative, then the first POI its
 * links name (with its map) once loaded from the city's database.
 */
public class ArrivingOptionPresenter extends BasePresenter<ArrivingOptionPresenter.PresenterUI> {

    public interface PresenterUI {
        void setupViews(CityModel city, NarrativeModel arrivingType, NarrativeModel arrivingOption);

        void onPoiSelected(PoiModel poi, CityModel city, NarrativeModel arrivingType);
    }

    private final CityDatabaseAdapter cityDatabaseAdapter;
    private CityModel city;
    private NarrativeModel arrivingOption;
    private NarrativeModel arrivingType;

    /**
     * Sets the base class's analytics field, which onPoiClicked reads; the database adapter is
     * kept for loadPoi.
     */
    public ArrivingOptionPresenter(CityDatabaseAdapter cityDatabaseAdapter, AnalyticsHelper analyticsHelper) {
        this.cityDatabaseAdapter = cityDatabaseAdapter;
        this.analyticsHelper = analyticsHelper;
    }

    public CityModel getCity() {
        return city;
    }

    public void setCity(CityModel city) {
        this.city = city;
    }

    public void setArrivingOption(NarrativeModel arrivingOption) {
        this.arrivingOption = arrivingOption;
    }

    public void setArrivingType(NarrativeModel arrivingType) {
        this.arrivingType = arrivingType;
    }

    @Override
    public void start(boolean isViewCreated) {
        attach();
        if (getUI() != null) {
            // With no screen attached yet, nothing is shown and nothing fails.
            getUI().setupViews(city, arrivingType, arrivingOption);
        }
    }

    /**
     * Shows the first of the POIs that is in the city's database.
     */
    public void loadPoi(List<String> poiIds) {
        // Without a city there is no database to read, so a missing city or id list returns
        // without telling the screen.
        if (city == null || poiIds == null) {
            return;
        }
        for (String poiId : poiIds) {
            // The city's helper is asked for on every id; an id the database lacks gives null, and
            // the loop moves on to the next id. For ids [a, b, c] where only b exists, a is
            // skipped, b is shown and c is never read.
            Poi poi = cityDatabaseAdapter.getDatabaseHelper(city.getCityId()).getPoiDao().loadPoi(poiId);
            if (poi != null) {
                if (getUI() != null) {
                    getUI().onPoiSelected(new PoiModel(poi.getId(), poi.getName(), poi.getLat(), poi.getLon()), city, arrivingType);
                }
                // Returns after the first hit even when no screen is attached, so at most one POI
                // is reported per call.
                return;
            }
        }
    }

    public void onPoiClicked(PoiModel poi) {
        // A null POI is ignored, so nothing is tracked.
        if (poi != null) {
            analyticsHelper.trackPoiMapNavigation(poi.getName());
        }
    }

    public void onResume() {
        attach();
    }

    public void onPause() {
        detach();
    }

    public void onDestroy() {
        detach();
        // After this, getUI() is null, so a late loadPoi or start shows nothing.
        attachView(null);
    }
}
