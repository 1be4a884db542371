package com.taltator.guides.ui.presenter;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.event.SearchNavCitiesEvent;
import com.taltator.guides.interactor.GetNavCitiesByNameJob;

import javax.inject.Inject;

/**
 * Presenter of the city search results: the cities (available or not) whose name or country
 * contains the query. The query comes from the search field of the city list screen through
 * CityListPresenter; the results page (CitiesSearchFragment) shows the rows like a continent page.
 */
public class CitiesSearchPresenter extends CitiesByContinentPresenter {

    private String query = "";

    @Inject
    public CitiesSearchPresenter() {
        // required empty constructor for injection
    }

    public String getQuery() {
        return query;
    }

    /**
     * Searches for the query; an empty query clears the results.
     */
    public void search(String query) {
        this.query = query != null ? query.trim() : "";
        // the query can come in before the results page has started
        bus.register(this);
        if (TextUtil.isEmpty(this.query)) {
            onCitiesLoaded(null);
        } else {
            // until the answer comes, the last results stay and no "no results" shows
            loaded = false;
            jobManager.addJobInBackground(new GetNavCitiesByNameJob(tag, this.query));
        }
    }

    @Override
    public void start(boolean isViewCreated) {
        super.start(isViewCreated);
        analyticsHelper.trackCitiesSearchScreen();
    }

    @Override
    protected void loadCities() {
        search(query);
    }

    public void onEventMainThread(SearchNavCitiesEvent event) {
        // answers to an older query are dropped
        if (TextUtil.equals(event.getTag(), tag) && TextUtil.equals(event.getQuery(), query)) {
            onCitiesLoaded(event.getNavCities());
        }
    }
}
