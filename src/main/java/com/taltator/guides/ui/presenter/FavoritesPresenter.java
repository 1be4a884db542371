package com.taltator.guides.ui.presenter;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.FavoritesEvent;
import com.taltator.guides.common.event.FavoritesMergedEvent;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.interactor.GetFavoritesJob;
import com.taltator.guides.interactor.GetPoisFromIdsJob;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of one city's favourites: a map of the favourites above a list of them. The list can be
 * reordered by dragging, and an item dragged onto the remove bar is removed (with an undo). The
 * stored favourites follow the list as shown, in its order.
 */
public class FavoritesPresenter extends SlidingListMapPresenter<FavoritesPresenter.PresenterUI> {

    public interface PresenterUI {
        void setupViews();

        void refreshPoiList();

        void setEmptyViewVisible(boolean visible);

        void showRemoveBar();

        void hideRemoveBar();

        void notifyAdapterChanged();

        void showUndoSnackbar(Poi poi);

        void setDrawerEnabled();
    }

    /**
     * Tags this presenter's jobs, so the FavoritesEvents of another presenter are not taken.
     */
    private final String tag = FavoritesPresenter.class.getSimpleName() + this;

    @Inject Bus bus;
    @Inject FavoritesCache favoritesCache;
    @Inject SharedPrefsCache sharedPrefsCache;

    /**
     * The list the adapter shows: it is handed to the adapter, which changes it when an item is
     * moved or removed.
     */
    private final List<Poi> pois = new ArrayList<>();
    /**
     * The ids as last loaded or saved, so a drag that changed nothing saves nothing.
     */
    private List<String> storedIds = new ArrayList<>();

    private boolean mapTouchable = true;
    private boolean started;
    private boolean paused;

    @Inject
    public FavoritesPresenter() {
        // required empty constructor for injection
    }

    /**
     * firstStart is false when the fragment was recreated and its saved POIs were put back into
     * the list already: they are shown without a new load.
     */
    @Override
    public void start(boolean firstStart) {
        attach();
        bus.register(this);
        started = true;
        analyticsHelper.trackFavoritesScreen();
        getUI().setupViews();
        if (firstStart) {
            loadFavorites();
        } else {
            storedIds = getIds();
            showPois();
        }
    }

    /**
     * Reloads when coming back to the screen, since favourites may have changed elsewhere (a POI
     * page, a login) meanwhile.
     */
    public void onResume() {
        if (paused) {
            paused = false;
            refresh();
        }
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        started = false;
        bus.unregister(this);
        detach();
    }

    /**
     * Loads the stored favourites again. Before start() (no screen yet) there is nothing to show,
     * and start() loads them.
     */
    public void refresh() {
        if (started) {
            loadFavorites();
        }
    }

    private void loadFavorites() {
        jobManager.addJobInBackground(new GetFavoritesJob(getCity().getId(), tag));
    }

    public void onEventMainThread(FavoritesEvent event) {
        if (TextUtil.equals(event.getTag(), tag)) {
            pois.clear();
            for (Poi poi : event.getFavorites()) {
                poi.setIsFavorite(true);
                pois.add(poi);
            }
            storedIds = getIds();
            showPois();
        }
    }

    /**
     * After a login the local favourites were merged with the ones stored for the user: the merged
     * ids are this city's favourites now (the cloud copy may not have them yet).
     */
    public void onEventMainThread(FavoritesMergedEvent event) {
        if (started) {
            jobManager.addJobInBackground(new GetPoisFromIdsJob(tag, getCity().getId(), event.getFavoriteIds()));
        }
    }

    private void showPois() {
        getUI().setEmptyViewVisible(pois.isEmpty());
        getUI().refreshPoiList();
        showOnMap();
    }

    private void showOnMap() {
        getMapPresenter().setMarkers(new ArrayList<>(pois));
    }

    public void startDragging() {
        getUI().showRemoveBar();
    }

    /**
     * A drag ended: dropped back in the list (perhaps at another place), dropped on the remove bar
     * (removeFavorite ran before), or put back by undo. The stored list follows the list as shown.
     */
    public void stopDragging(Object draggedObject) {
        getUI().hideRemoveBar();
        getUI().setDrawerEnabled();
        Poi poi = (Poi) draggedObject;
        if (pois.contains(poi)) {
            if (!poi.isFavorite()) {
                // put back by undo
                poi.setIsFavorite(true);
                getUI().setEmptyViewVisible(false);
                showOnMap();
                saveFavorites();
            } else if (!getIds().equals(storedIds)) {
                analyticsHelper.trackFavoritesReorder(poi.getName());
                saveFavorites();
            }
        }
    }

    /**
     * The adapter has taken the POI out of the list already.
     */
    public void removeFavorite(Object removed) {
        Poi poi = (Poi) removed;
        poi.setIsFavorite(false);
        analyticsHelper.trackPoiRemoveFromFavorites(poi.getName());
        saveFavorites();
        getMapPresenter().removeMarker(poi);
        getUI().setEmptyViewVisible(pois.isEmpty());
        getUI().showUndoSnackbar(poi);
    }

    private void saveFavorites() {
        storedIds = getIds();
        favoritesCache.saveFavorites(getCity().getId(), new ArrayList<>(storedIds));
    }

    private List<String> getIds() {
        List<String> ids = new ArrayList<>();
        for (Poi poi : pois) {
            ids.add(poi.getId());
        }
        return ids;
    }

    public List<Poi> getPois() {
        return pois;
    }

    public boolean isMapTouchable() {
        return mapTouchable;
    }

    public void setMapTouchable(boolean mapTouchable) {
        this.mapTouchable = mapTouchable;
    }

    /**
     * The list starts below the visible part of the map.
     */
    public void setMapHeight(int mapHeight) {
        setListTopOffset(mapHeight);
    }

    /**
     * While the list covers the map, touches on the map area belong to the list.
     */
    @Override
    public void onListExpanded() {
        mapTouchable = false;
    }

    @Override
    public void onListCollapsed() {
        mapTouchable = true;
    }
}
