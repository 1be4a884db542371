package com.taltator.guides.interactor;

import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.FavoritesCache;

import javax.inject.Inject;

public class MigrateLocalFavoritesToCloudJob extends DefaultJob {

    @Inject
    transient FavoritesCache favoritesCache;

    @Inject
    public MigrateLocalFavoritesToCloudJob() {
        super("", true);
        GuidesApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onRun() throws Throwable {
        // No bus is injected, so the job reports no outcome itself. Failures propagate from
        // onRun.
        favoritesCache.transferToCloud();
    }

}
