package com.taltator.guides.ui.presenter;

import com.taltator.guides.common.pojo.SearchResult;
import com.taltator.guides.data.model.Collection;
import com.taltator.guides.data.model.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * A sliding list presenter whose list shows the city's collections under a row of category tiles
 * (DiscoverCollectionsFragment). A collection or a category chosen there is shown as a POI list.
 * Not generic: the list fragments hold it as a plain type, and its lists keep their element types.
 */
public abstract class SlidingCollectionListPresenter extends SlidingListMapPresenter<SlidingCollectionListPresenter.PresenterUI> {

    /**
     * The lists are kept (and refilled in place), so an adapter built on them stays current.
     */
    protected final List<Collection> collections = new ArrayList<>();
    protected final List<Type> types = new ArrayList<>();

    public List<Collection> getCollections() {
        return collections;
    }

    /**
     * The city's POI types (the categories the tiles name).
     */
    public List<Type> getTypes() {
        return types;
    }

    public abstract void showCollection(Collection collection);

    /**
     * Shows the POIs of the given types; name is the category as the user picked it.
     */
    public abstract void showTypes(List<Type> types, String name);

    /**
     * The screen holding the collections list and the POI lists, with the search over them.
     */
    public interface PresenterUI {
        void showLoading();
        void hideLoading();
        void showCollections();
        void showPois(String title);
        void refreshPoiList();
        void showSearch();
        void hideSearch();
        void showSearchResults(List<SearchResult> results);
    }
}
