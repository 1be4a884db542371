/*
 * Hands the merge of one user's favorites to FavoritesCache, passing along the injected Bus. The
 * job itself posts nothing.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.FavoritesCache;

import javax.inject.Inject;

public class MergeFavoritesInCloudJob extends DefaultJob {

    @Inject
    transient FavoritesCache favoritesCache;

    @Inject
    transient Bus bus;

    private String userId;

    @Inject
    public MergeFavoritesInCloudJob(String userId) {
        // An empty tag and a true second argument, while the lookup jobs here pass false.
        super("", true);
        this.userId = userId;
        GuidesApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onRun() throws Throwable {
        favoritesCache.mergeFavorites(bus, userId);
    }

}
