/*
 * Stores one key and value pair through the info cache when the job runs. The pair is fixed at
 * construction, and the cache comes from the application component.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.InfoCache;

import javax.inject.Inject;

public class WriteSettingJob extends DefaultJob {

    @Inject transient InfoCache infoCache;

    private String key;
    private String value;

    @Inject
    public WriteSettingJob(String tag, String key, String value) {
        super(tag, true);
        this.key = key;
        this.value = value;
        GuidesApplication.getInstance().getComponent().inject(this);
    }

    /**
     * Nothing happens when the job is queued; the write waits for onRun.
     */
    @Override public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        infoCache.writeInfo(key, value);
    }

}
