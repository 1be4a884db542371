/*
 * Carries a list of favorite id strings; the constructor takes no tag and always passes an empty
 * string to the base class.
 */
package com.taltator.guides.common.event;

import java.util.List;

public class FavoritesMergedEvent extends BaseEvent {

    private List<String> favoriteIds;

    public FavoritesMergedEvent(List<String> favoriteIds) {
        super("");
        this.favoriteIds = favoriteIds;
    }

    public List<String> getFavoriteIds() {
        return favoriteIds;
    }
}
