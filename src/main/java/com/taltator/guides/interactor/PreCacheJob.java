/*
 * Warms three caches in one background job: each run loads all exchange rates, then preloads
 * travel quotes, then loads the BIT config. The caches are not passed in; the constructor asks the
 * application's component to inject them into the fields.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.BITConfigCache;
import com.taltator.guides.data.cache.ExchangeRateCache;
import com.taltator.guides.data.cache.TravelQuotesCache;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreCacheJob extends DefaultJob {

    @Inject
    transient ExchangeRateCache exchangeRateCache;

    @Inject
    transient TravelQuotesCache travelQuotesCache;

    @Inject
    transient BITConfigCache bitConfigCache;

    @Inject
    public PreCacheJob() {
        super("PreCacheJob", false);

        GuidesApplication.getInstance()
                .getComponent()
                .inject(this);
    }

    /**
     * The three calls run one after another with no catch, so a throw from one load skips the
     * loads after it.
     */
    @Override public void onRun() throws Throwable {
        exchangeRateCache.loadAll();
        travelQuotesCache.preload();
        bitConfigCache.load();
    }
}
