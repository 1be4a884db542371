/*
 * Wraps a NavCity under a fixed tag equal to the class's simple name, so callers supply only the
 * city.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.NavCity;

public class DbDownloadSuccessEvent extends BaseEvent {

    private NavCity navCity;

    public DbDownloadSuccessEvent(NavCity navCity) {
        super("DbDownloadSuccessEvent");
        this.navCity = navCity;
    }

    public NavCity getNavCity() {
        return navCity;
    }
}
