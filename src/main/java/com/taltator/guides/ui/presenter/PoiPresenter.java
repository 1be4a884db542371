package com.taltator.guides.ui.presenter;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.FavoriteEvent;
import com.taltator.guides.common.event.ImageEvent;
import com.taltator.guides.common.event.NearByPoisEvent;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Image;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.interactor.GetImageByParentIdJob;
import com.taltator.guides.interactor.GetNearByPoisJob;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the POI screen: holds the POI, its city and the places near it, loads the POI's
 * image and nearby places, follows favourite changes and turns the user's taps into navigation.
 */
public class PoiPresenter extends BasePresenter<PoiPresenter.PresenterUI> {

    public interface PresenterUI {
        void showPoi();
        void expandDescription();
        void showImage(Image image);
        void showFavoriteSnackbar(Poi poi);
        void showNearbyPlaces(Poi poi);
        void setNearbyPlaceFavorite(Poi poi, boolean isFavorite);
        void updateFavoriteState();
    }

    /**
     * How many places near the POI are listed (the POI itself comes on top of them).
     */
    static final int NEARBY_PLACES_LIMIT = 5;

    /**
     * Combined with this instance for the jobs, so each screen only takes its own results.
     */
    public static final String tag = PoiPresenter.class.getSimpleName();

    @Inject Bus bus;
    @Inject FavoritesCache favoritesCache;

    private City city;
    private Poi poi;
    private final List<Poi> nearbyPlaces = new ArrayList<>();

    @Inject
    public PoiPresenter() {
    }

    /**
     * Shows the POI and loads its image. The nearby places are loaded on a fresh start; on a
     * recreated screen they were handed back from the saved state and are shown as they are.
     */
    @Override
    public void start(boolean isViewCreated) {
        attach();
        bus.register(this);
        poi.setIsFavorite(favoritesCache.isFavorite(poi.getId(), poi.getCityId()));
        analyticsHelper.trackPoiDetailScreen();

        getUI().showPoi();
        getUI().updateFavoriteState();

        jobManager.addJobInBackground(new GetImageByParentIdJob(tag + this, poi.getCityId(), poi.getId()));

        if (isViewCreated) {
            // A POI without a position has no places near it.
            if (poi.getLat() != 0 && poi.getLon() != 0) {
                jobManager.addJobInBackground(new GetNearByPoisJob(poi.getCityId(), poi.getLat(), poi.getLon(),
                        NEARBY_PLACES_LIMIT, tag + this, true));
            }
        } else {
            getUI().showNearbyPlaces(poi);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        bus.unregister(this);
        detach();
    }

    public void onEventMainThread(ImageEvent event) {
        if (TextUtil.equals(event.getTag(), tag + this) && event.getImage() != null && getUI() != null) {
            getUI().showImage(event.getImage());
        }
    }

    public void onEventMainThread(NearByPoisEvent event) {
        if (TextUtil.equals(event.getTag(), tag + this) && getUI() != null) {
            nearbyPlaces.clear();
            nearbyPlaces.addAll(event.getPois());
            getUI().showNearbyPlaces(poi);
        }
    }

    /**
     * A favourite change of this POI updates the screen (with the undo snackbar when the change
     * came from the user); one of a listed nearby place updates that place's row.
     */
    public void onEventMainThread(FavoriteEvent event) {
        Poi changed = event.getPoi();
        if (changed == null || getUI() == null) {
            return;
        }
        if (TextUtil.equals(changed.getId(), poi.getId())) {
            poi.setIsFavorite(event.getFavorite());
            getUI().updateFavoriteState();
            if (event.getNotify()) {
                getUI().showFavoriteSnackbar(poi);
            }
        } else {
            for (Poi place : nearbyPlaces) {
                if (TextUtil.equals(place.getId(), changed.getId())) {
                    place.setIsFavorite(event.getFavorite());
                    getUI().setNearbyPlaceFavorite(place, event.getFavorite());
                }
            }
        }
    }

    /**
     * Hands the POI's position to a map app.
     */
    public void openMapApp() {
        analyticsHelper.trackPoiGetDirections(poi.getName());
        navigator.openDirections(poi);
    }

    public void showMap() {
        analyticsHelper.trackPoiMapNavigation(poi.getName());
        navigator.openPoiMap(city, poi);
    }

    public void callPhoneNumber(String phoneNumber) {
        analyticsHelper.trackPoiCallNumber(poi.getName());
        navigator.dial(phoneNumber);
    }

    public void openUrl() {
        analyticsHelper.trackPoiVisitWebsite(poi.getName());
        navigator.openUrl(poi.getUrl());
    }

    public void openPoi(Poi nearbyPlace) {
        analyticsHelper.trackPoiNearby(nearbyPlace.getName());
        navigator.openPoi(city, nearbyPlace);
    }

    public void readMore() {
        analyticsHelper.trackPoiReadMore(poi.getName());
        getUI().expandDescription();
    }

    public boolean isFavorite() {
        return poi.isFavorite();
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

    /**
     * The places near the POI, the POI itself included when it was found; the screen adds the
     * saved ones back to this list.
     */
    public List<Poi> getNearbyPlaces() {
        return nearbyPlaces;
    }
}
