/*
 * Describes one Poi with a tag, a favorite flag and a notify flag, all stored as given. The
 * constructor order is tag, poi, favorite, notify, and swapping the two booleans would still
 * compile, so callers must keep that order.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Poi;

public class FavoriteEvent extends BaseEvent {

    private Poi poi;
    private boolean favorite;
    private boolean notify;

    public FavoriteEvent(String tag, Poi poi, boolean favorite, boolean notify) {
        super(tag);
        this.poi = poi;
        this.favorite = favorite;
        this.notify = notify;
    }

    public Poi getPoi() {
        return poi;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public boolean getNotify() {
        return notify;
    }
}
