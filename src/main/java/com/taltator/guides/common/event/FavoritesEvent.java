/*
 * Carries a tagged list of Poi objects, kept by reference in a package-private field and returned
 * from getFavorites.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Poi;

import java.util.List;

public class FavoritesEvent extends BaseEvent {

    List<Poi> favorites;

    public FavoritesEvent(String tag, List<Poi> favorites) {
        super(tag);
        this.favorites = favorites;
    }

    public List<Poi> getFavorites() {
        return favorites;
    }
}
