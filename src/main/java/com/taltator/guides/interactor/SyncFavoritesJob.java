/*
 * Hands the bus to the favorites cache and lets it run the sync; the job itself posts nothing.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.FavoritesCache;

import javax.inject.Inject;

public class SyncFavoritesJob extends DefaultJob {

    @Inject transient FavoritesCache favoritesCache;
    @Inject transient Bus bus;

    @Inject
    public SyncFavoritesJob() {
        super("", true);
        GuidesApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onRun() throws Throwable {
        // If injection left the cache null, the run does nothing instead of throwing.
        if (favoritesCache != null) {
            favoritesCache.syncFavorites(bus);
        }
    }

}
