/*
 * Carries a tagged list of NavCity models, kept by reference; NewCityEvent has exactly the same
 * fields and getter but is a separate class.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.NavCity;

import java.util.List;

public class NavCitiesEvent extends BaseEvent {

    List<NavCity> navCities;

    public NavCitiesEvent(String tag, List<NavCity> navCities) {
        super(tag);
        this.navCities = navCities;
    }

    public List<NavCity> getNavCities() {
        return navCities;
    }
}
