/*
 * Pairs a tagged list of NavCity models with a query string, taken in that order by the
 * constructor. Both are stored by reference in package-private fields and returned unchanged by
 * the getters.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.NavCity;

import java.util.List;

public class SearchNavCitiesEvent extends BaseEvent {

    List<NavCity> navCities;
    String query;

    public SearchNavCitiesEvent(String tag, List<NavCity> navCities, String query) {
        super(tag);
        this.navCities = navCities;
        this.query = query;
    }

    public List<NavCity> getNavCities() {
        return navCities;
    }

    public String getQuery() {
        return query;
    }
}
