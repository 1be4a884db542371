package com.taltator.guides.ui.presenter;

import android.location.Location;

import com.taltator.android.lpshared.util.ListUtil;
import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.CollectionsEvent;
import com.taltator.guides.common.event.FilteredPoisEvent;
import com.taltator.guides.common.event.PoisByCollectionEvent;
import com.taltator.guides.common.event.SearchResultsEvent;
import com.taltator.guides.common.event.TypesEvent;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.common.pojo.SearchResult;
import com.taltator.guides.common.util.LocationHelper;
import com.taltator.guides.data.model.Collection;
import com.taltator.guides.data.model.Neighborhood;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.data.model.Type;
import com.taltator.guides.interactor.GetCollectionsJob;
import com.taltator.guides.interactor.GetFilteredPoisJob;
import com.taltator.guides.interactor.GetPoisByCollectionJob;
import com.taltator.guides.interactor.GetTypesJob;
import com.taltator.guides.interactor.SearchByNameJob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the city's Discover tab. It starts on the collections list (with the category tiles);
 * a collection, a category or a neighborhood chosen there or in the search results is shown as a
 * POI list, and the same POIs go to the map presenter the Map tab shows. A category list can be
 * narrowed with the filter screen (getCategoryFilter, onFilterApplied).
 */
public class DiscoverPresenter extends SlidingCollectionListPresenter {

    public static final int MODE_COLLECTIONS = 0;
    public static final int MODE_POIS = 1;
    public static final int MODE_SEARCH = 2;

    /**
     * POI list modes handed to the POI rows: the type is shown in mixed lists (collections,
     * neighborhoods) and left out in a category list, where every row has the same type.
     */
    public static final int LIST_MODE_MIXED = 3;
    public static final int LIST_MODE_CATEGORY = 2;

    /**
     * Tags of this instance's jobs: a per-request suffix drops the answer to a request that was
     * replaced by a newer one.
     */
    private final String tag = DiscoverPresenter.class.getSimpleName() + this;
    private int requestCount;
    private String poisTag;
    private String searchTag;

    @Inject Bus bus;
    @Inject LocationHelper locationHelper;

    private final List<Poi> pois = new ArrayList<>();
    private final List<SearchResult> searchResults = new ArrayList<>();

    private int mode = MODE_COLLECTIONS;
    /**
     * The mode the search was opened from, shown again when the search closes.
     */
    private int modeBeforeSearch = MODE_COLLECTIONS;
    private int listMode = LIST_MODE_MIXED;
    private String listTitle;
    private String searchQuery;
    private boolean collectionsLoaded;

    @Inject
    public DiscoverPresenter() {
        // required empty constructor for injection
    }

    /**
     * Needs the city (setCity). The collections and types are loaded once; a view created again
     * is shown the current mode.
     */
    @Override
    public void start(boolean isViewCreated) {
        attach();
        bus.register(this);
        mapPresenter.setCity(getCity());
        // a POI card tapped on the map opens the POI, as a tap in the list does
        mapPresenter.setCalloutClickListener(new MapPresenter.PoiCalloutClickListener() {
            @Override
            public void onPoiCalloutClick(Poi poi) {
                selectPoi(poi);
            }
        });
        if (!collectionsLoaded) {
            getUI().showLoading();
            jobManager.addJobInBackground(new GetCollectionsJob(tag, getCity().getId()));
            jobManager.addJobInBackground(new GetTypesJob(getCity().getId(), tag));
        } else {
            showMode();
        }
    }

    private void showMode() {
        switch (mode) {
            case MODE_POIS:
                getUI().showPois(listTitle);
                getUI().refreshPoiList();
                break;
            case MODE_SEARCH:
                showModeBeforeSearch();
                getUI().showSearch();
                getUI().showSearchResults(searchResults);
                break;
            default:
                getUI().showCollections();
                break;
        }
    }

    private void showModeBeforeSearch() {
        if (modeBeforeSearch == MODE_POIS) {
            getUI().showPois(listTitle);
            getUI().refreshPoiList();
        } else {
            getUI().showCollections();
        }
    }

    public void onEventMainThread(CollectionsEvent event) {
        if (TextUtil.equals(event.getTag(), tag)) {
            collections.clear();
            collections.addAll(event.getCollections());
            collectionsLoaded = true;
            getUI().hideLoading();
            if (mode == MODE_COLLECTIONS || (mode == MODE_SEARCH && modeBeforeSearch == MODE_COLLECTIONS)) {
                getUI().showCollections();
            }
        }
    }

    public void onEventMainThread(TypesEvent event) {
        if (TextUtil.equals(event.getTag(), tag)) {
            types.clear();
            types.addAll(event.getTypes());
        }
    }

    public void onEventMainThread(PoisByCollectionEvent event) {
        if (TextUtil.equals(event.getTag(), poisTag)) {
            showLoadedPois(event.getPois());
        }
    }

    public void onEventMainThread(FilteredPoisEvent event) {
        if (TextUtil.equals(event.getTag(), poisTag)) {
            showLoadedPois(event.getPois());
        }
    }

    public void onEventMainThread(SearchResultsEvent event) {
        if (TextUtil.equals(event.getTag(), searchTag)) {
            searchResults.clear();
            searchResults.addAll(event.getResults());
            if (mode == MODE_SEARCH) {
                getUI().showSearchResults(searchResults);
            }
        }
    }

    private void showLoadedPois(List<Poi> loadedPois) {
        pois.clear();
        pois.addAll(loadedPois);
        mapPresenter.setMarkers(pois);
        getUI().hideLoading();
        getUI().refreshPoiList();
    }

    private String nextTag() {
        requestCount++;
        return tag + ":" + requestCount;
    }

    /**
     * A collection from the list or the search: its POIs in the collection's order.
     */
    @Override
    public void showCollection(Collection collection) {
        analyticsHelper.trackDiscoverCollectionScreen();
        PoiFilter filter = new PoiFilter(getCity());
        filter.setCollection(collection);
        openPoiList(filter, collection.getName(), LIST_MODE_MIXED);
        jobManager.addJobInBackground(new GetPoisByCollectionJob(getCity().getId(), collection.getId(), poisTag));
    }

    /**
     * A category tile or a type from the search: the POIs of those types, which the filter screen
     * can narrow further.
     */
    @Override
    public void showTypes(List<Type> types, String name) {
        analyticsHelper.trackDiscoverCategoryScreen();
        PoiFilter filter = new PoiFilter(getCity());
        filter.setTypes(new ArrayList<>(types));
        openPoiList(filter, name, LIST_MODE_CATEGORY);
        loadFilteredPois();
    }

    /**
     * A neighborhood from the search: the POIs that lie in it.
     */
    public void showNeighborhood(Neighborhood neighborhood) {
        PoiFilter filter = new PoiFilter(getCity());
        filter.setNeighborhood(neighborhood);
        filter.setLocationType(1);
        openPoiList(filter, neighborhood.getName(), LIST_MODE_MIXED);
        loadFilteredPois();
    }

    private void openPoiList(PoiFilter filter, String title, int listMode) {
        setPoiFilter(filter);
        mapPresenter.setPoiFilter(filter);
        resetSelection();
        if (mode == MODE_SEARCH) {
            getUI().hideSearch();
        }
        mode = MODE_POIS;
        this.listMode = listMode;
        listTitle = title;
        pois.clear();
        poisTag = nextTag();
        getUI().showPois(title);
        getUI().refreshPoiList();
        getUI().showLoading();
    }

    /**
     * The POIs of the current filter. A near-me sort orders them by distance from the device's
     * position, or by priority while the position is not known.
     */
    private void loadFilteredPois() {
        PoiFilter filter = getPoiFilter();
        if (filter.getLocationType() == 0) {
            Location location = locationHelper.getLocation();
            if (location != null) {
                filter.setUserLocation(location);
            } else {
                filter.setLocationType(2);
            }
        }
        jobManager.addJobInBackground(new GetFilteredPoisJob(getCity().getId(), filter, false, poisTag));
    }

    /**
     * The filter the filter screen edits: the one of the category list on show; null when no
     * category list is shown (the filter screen narrows a category by its subtypes).
     */
    public PoiFilter getCategoryFilter() {
        PoiFilter filter = getPoiFilter();
        if (mode == MODE_POIS && filter != null && !ListUtil.isEmpty(filter.getTypes())) {
            return filter;
        }
        return null;
    }

    /**
     * Whether the category list on show is narrowed by subtype, price or distance.
     */
    public boolean isCategoryFiltered() {
        PoiFilter filter = getCategoryFilter();
        return filter != null && (!ListUtil.isEmpty(filter.getSubtypes()) || !ListUtil.isEmpty(filter.getPrices())
                || filter.getLocationType() == 0);
    }

    /**
     * The filter screen was submitted: the category list is loaded again with its choices.
     */
    public void onFilterApplied(PoiFilter filter) {
        PoiFilter categoryFilter = getCategoryFilter();
        if (getUI() != null && categoryFilter != null && filter != null) {
            if (filter != categoryFilter) {
                categoryFilter.updatePoiFilter(filter);
            }
            pois.clear();
            poisTag = nextTag();
            getUI().refreshPoiList();
            getUI().showLoading();
            loadFilteredPois();
        }
    }

    /**
     * Back from a POI list to the collections list.
     */
    @Override
    public void onBackToList() {
        if (mode == MODE_POIS) {
            showCollections();
        }
    }

    private void showCollections() {
        mode = MODE_COLLECTIONS;
        setPoiFilter(null);
        mapPresenter.setPoiFilter(null);
        resetSelection();
        pois.clear();
        poisTag = null;
        mapPresenter.setMarkers(pois);
        getUI().hideLoading();
        getUI().showCollections();
    }

    /**
     * Back pressed on the tab: closes the search, then leaves a POI list. Returns false when there
     * is nothing to go back from.
     */
    public boolean onBackPressed() {
        if (getUI() == null) {
            return false;
        } else if (mode == MODE_SEARCH) {
            closeSearch();
            return true;
        } else if (mode == MODE_POIS) {
            showCollections();
            return true;
        }
        return false;
    }

    /**
     * The action button of the Discover tab: opens the search.
     */
    public void onActionClick() {
        if (getUI() != null && mode != MODE_SEARCH) {
            analyticsHelper.trackDiscoverSearchScreen();
            modeBeforeSearch = mode;
            mode = MODE_SEARCH;
            searchQuery = null;
            searchTag = null;
            searchResults.clear();
            getUI().showSearch();
            getUI().showSearchResults(searchResults);
        }
    }

    /**
     * Searches the city's neighborhoods, categories, collections and POIs by name; an empty query
     * clears the results.
     */
    public void onSearchQuery(String query) {
        if (getUI() == null) {
            return;
        }
        if (mode != MODE_SEARCH) {
            if (TextUtil.isEmpty(query)) {
                return;
            }
            onActionClick();
        }
        searchQuery = query;
        searchResults.clear();
        if (TextUtil.isEmpty(query)) {
            searchTag = null;
            getUI().showSearchResults(searchResults);
        } else {
            searchTag = nextTag();
            jobManager.addJobInBackground(new SearchByNameJob(getCity().getId(), searchTag, query));
        }
    }

    public void closeSearch() {
        if (getUI() != null && mode == MODE_SEARCH) {
            mode = modeBeforeSearch;
            searchQuery = null;
            searchTag = null;
            searchResults.clear();
            getUI().hideSearch();
        }
    }

    /**
     * A POI result opens the POI; a category, collection or neighborhood result is shown as a POI
     * list in place of the search.
     */
    public void onSearchResultClick(SearchResult result) {
        analyticsHelper.trackDiscoverSearchResultSelected(result.getTitle());
        switch (result.getSearchResultType()) {
            case SearchResult.SEARCH_RESULT_POI:
                selectPoi((Poi) result);
                break;
            case SearchResult.SEARCH_RESULT_TYPE:
                showTypes(Collections.singletonList((Type) result), result.getTitle());
                break;
            case SearchResult.SEARCH_RESULT_COLLECTION:
                showCollection((Collection) result);
                break;
            case SearchResult.SEARCH_RESULT_NEIGHBORHOOD:
                showNeighborhood((Neighborhood) result);
                break;
        }
    }

    /**
     * The tab's screen may not be made yet (the city is still loading).
     */
    public void onPageShown() {
        analyticsHelper.trackDiscoverScreen();
        if (getUI() != null && mode == MODE_POIS) {
            // favourites may have changed on other screens
            getUI().refreshPoiList();
        }
    }

    public void onPageHidden() {
        resetSelection();
    }

    public void onDestroy() {
        bus.unregister(this);
        detach();
    }

    /////////GETTERS AND SETTERS///////////////

    public List<Poi> getPois() {
        return pois;
    }

    public List<SearchResult> getSearchResults() {
        return searchResults;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public int getMode() {
        return mode;
    }

    public boolean isSearching() {
        return mode == MODE_SEARCH;
    }

    public int getListMode() {
        return listMode;
    }

    public String getListTitle() {
        return listTitle;
    }

    public interface PresenterUI extends SlidingCollectionListPresenter.PresenterUI {
    }
}
