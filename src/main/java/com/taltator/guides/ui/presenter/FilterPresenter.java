package com.taltator.guides.ui.presenter;

import com.taltator.android.lpshared.util.ListUtil;
import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.PoiCountEvent;
import com.taltator.guides.common.event.SubtypesEvent;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Subtype;
import com.taltator.guides.interactor.GetFilterPoiCountJob;
import com.taltator.guides.interactor.GetSubtypesByPoiFilterJob;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the filter screen of a category list. The choices (sort, price tiers, subtypes) are
 * made on a copy of the list's filter; the subtypes offered are those of the category that have
 * POIs at the chosen prices, and the number of POIs the choices give is counted after each change.
 * applyFilter() hands the choices to the list's filter.
 */
public class FilterPresenter extends BasePresenter<FilterPresenter.PresenterUI> {

    /**
     * Tags of this instance's jobs; each request gets its own, so only the answer to the latest
     * one is taken.
     */
    private final String tag = FilterPresenter.class.getSimpleName() + this;
    private int requestCount;
    private String subtypesTag;
    private String countTag;

    @Inject Bus bus;

    private City city;
    /**
     * The filter being edited, and the one it was copied from (the list's filter).
     */
    private PoiFilter filter;
    private PoiFilter appliedFilter;
    private int poiCount;
    private final List<Subtype> availableSubtypes = new ArrayList<>();

    @Inject
    public FilterPresenter() {
        // required empty constructor for injection
    }

    /**
     * Needs the city and the filter (setCity, then setFilter).
     */
    @Override
    public void start(boolean isViewCreated) {
        attach();
        bus.register(this);
        getUI().setupCity(city);
        loadSubtypes();
    }

    private String nextTag() {
        requestCount++;
        return tag + ":" + requestCount;
    }

    /**
     * A copy for the jobs, which read it on their own thread while the user goes on choosing.
     */
    private PoiFilter snapshot() {
        PoiFilter copy = new PoiFilter(city);
        copy.setCityId(filter.getCityId());
        copy.updatePoiFilter(filter);
        return copy;
    }

    /**
     * The subtypes depend on the category and the chosen prices; the count follows once they are
     * in. A filter without a category offers nothing.
     */
    private void loadSubtypes() {
        if (ListUtil.isEmpty(filter.getTypes())) {
            availableSubtypes.clear();
            poiCount = 0;
            getUI().refreshAdapter();
            getUI().updateSubmitLabel();
            return;
        }
        getUI().showProgress();
        subtypesTag = nextTag();
        jobManager.addJobInBackground(new GetSubtypesByPoiFilterJob(city.getId(), snapshot(), subtypesTag));
    }

    private void countPois() {
        getUI().showProgress();
        countTag = nextTag();
        jobManager.addJobInBackground(new GetFilterPoiCountJob(city.getId(), snapshot(), new ArrayList<>(availableSubtypes), countTag));
    }

    /**
     * Chosen subtypes that are no longer offered (none of their POIs has a chosen price) are
     * dropped, so the choices are always the ticked rows.
     */
    public void onEventMainThread(SubtypesEvent event) {
        if (TextUtil.equals(event.getTag(), subtypesTag)) {
            availableSubtypes.clear();
            availableSubtypes.addAll(event.getSubtypes());
            filter.getSubtypes().retainAll(availableSubtypes);
            getUI().refreshAdapter();
            countPois();
        }
    }

    public void onEventMainThread(PoiCountEvent event) {
        if (TextUtil.equals(event.getTag(), countTag)) {
            poiCount = event.getCount();
            getUI().hideProgress();
            getUI().updateSubmitLabel();
            getUI().setSubmitHighlight(isFilterChanged());
        }
    }

    public void addSubtype(Subtype subtype) {
        filter.addSubtype(subtype);
    }

    public void removeSubtype(Subtype subtype) {
        filter.removeSubtype(subtype);
    }

    public void onSubtypeSelectionChanged() {
        countPois();
    }

    public void addPrice(int price) {
        filter.addPrice(price);
    }

    public void removePrice(int price) {
        filter.removePrice(price);
    }

    /**
     * Other prices offer other subtypes: they are loaded again, then counted.
     */
    public void onPriceSelectionChanged() {
        loadSubtypes();
    }

    /**
     * 0 sorts by distance from the user (near me), 2 by priority and name (the city from A to Z).
     */
    public void setSortType(int sortType) {
        filter.setLocationType(sortType);
        getUI().updateSubmitLabel();
        getUI().setSubmitHighlight(isFilterChanged());
    }

    public int getSortType() {
        return filter.getLocationType();
    }

    public List<Integer> getPrices() {
        return filter.getPrices();
    }

    /**
     * Whether the choices differ from the filter the screen was opened with.
     */
    public boolean isFilterChanged() {
        if (appliedFilter == null) {
            return true;
        }
        return filter.getLocationType() != appliedFilter.getLocationType()
                || !new HashSet<>(filter.getPrices()).equals(new HashSet<>(appliedFilter.getPrices()))
                || !new HashSet<>(filter.getSubtypes()).equals(new HashSet<>(appliedFilter.getSubtypes()));
    }

    /**
     * The choices become the list's filter.
     */
    public void applyFilter() {
        if (appliedFilter != null) {
            appliedFilter.updatePoiFilter(filter);
        }
    }

    /**
     * Clears the subtypes and prices and goes back to the default sort.
     */
    public void resetFilter() {
        filter.getSubtypes().clear();
        filter.getPrices().clear();
        getUI().selectLocationFilter();
        getUI().updateSelections();
        loadSubtypes();
    }

    public void onDestroy() {
        bus.unregister(this);
        detach();
    }

    /////////GETTERS AND SETTERS///////////////

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public PoiFilter getFilter() {
        return filter;
    }

    /**
     * Edits a copy of the given filter (a new filter for the city when there is none). Needs the
     * city.
     */
    public void setFilter(PoiFilter poiFilter) {
        appliedFilter = poiFilter;
        filter = new PoiFilter(city);
        if (poiFilter != null) {
            filter.setCityId(poiFilter.getCityId());
            filter.updatePoiFilter(poiFilter);
            filter.setUserLocation(poiFilter.getUserLocation());
        }
    }

    public int getPoiCount() {
        return poiCount;
    }

    public void setPoiCount(int poiCount) {
        this.poiCount = poiCount;
    }

    /**
     * The category's subtypes on offer; the adapter shows this list, which is refilled in place.
     */
    public List<Subtype> getAvailableSubtypes() {
        return availableSubtypes;
    }

    public interface PresenterUI {
        void setupCity(City city);
        void updateSelections();
        void setSubmitHighlight(boolean change);
        void selectLocationFilter();
        void refreshAdapter();
        void showProgress();
        void hideProgress();
        void updateSubmitLabel();
    }
}
