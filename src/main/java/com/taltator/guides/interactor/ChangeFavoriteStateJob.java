/*
 * Toggles a POI's entry in the favorites cache and posts a FavoriteEvent on the injected Bus with
 * an empty tag. The event carries both the cache's answer and the favorite flag given at
 * construction.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.FavoriteEvent;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.data.model.Poi;

import javax.inject.Inject;

public class ChangeFavoriteStateJob extends DefaultJob {
    private Poi poi;
    private boolean favorite;

    transient @Inject Bus bus;
    transient @Inject FavoritesCache favoritesCache;

    @Inject public ChangeFavoriteStateJob(Poi poi, boolean favorite) {
        super("", false);
        this.poi = poi;
        this.favorite = favorite;
        GuidesApplication.getInstance().getComponent().inject(this);
    }

    @Override public void onRun() throws Throwable {
        // toggleFavorite decides the new state by itself. The constructor flag is not consulted
        // here and is only passed along in the event.
        boolean add = favoritesCache.toggleFavorite(poi.getName(), poi.getId(), poi.getCityId());
        bus.post(new FavoriteEvent("", poi, add, favorite));
    }
}
