/*
 * Bundles a NavCity, a City and a Poi under a fixed tag equal to the class's simple name. The
 * constructor takes navCity, city, poi in that order, which differs from the field order; getters
 * exist for the Poi and City, while the NavCity stays in a private field.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.data.model.Poi;

public class OpenPoiActivityEvent extends BaseEvent {

    private NavCity navCity;
    private Poi poi;
    private City city;

    public OpenPoiActivityEvent(NavCity navCity, City city, Poi poi) {
        super("OpenPoiActivityEvent");
        this.navCity = navCity;
        this.poi = poi;
        this.city = city;
    }

    public Poi getPoi() {
        return poi;
    }

    public City getCity() {
        return city;
    }
}
