/*
 * Bundles a City model with a tag; the constructor stores both, and getCity returns the same
 * reference.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.City;

public class CityEvent extends BaseEvent {

    private City city;

    public CityEvent(String tag, City city) {
        super(tag);
        this.city = city;
    }

    public City getCity() {
        return city;
    }
}
