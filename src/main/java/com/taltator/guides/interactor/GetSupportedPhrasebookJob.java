/*
 * Reads the supported phrasebook language list from SupportedPhrasebookCache when run and posts it
 * on the Bus as a SupportedPhrasebookEvent carrying the job tag, so a subscriber can match the
 * reply to its own request.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.SupportedPhrasebookEvent;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;

import java.util.ArrayList;

import javax.inject.Inject;

public class GetSupportedPhrasebookJob extends DefaultJob {

    @Inject
    transient SupportedPhrasebookCache supportedPhrasebookCache;

    @Inject
    transient Bus bus;

    @Inject
    public GetSupportedPhrasebookJob(String jobTag) {
        super(jobTag, false);
        // Injection happens in the constructor through the application component, so
        // GuidesApplication must already be set up when the job is built.
        GuidesApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onRun() throws Throwable {
        ArrayList<String> languages = supportedPhrasebookCache.getSupportedLanguages();
        bus.post(new SupportedPhrasebookEvent(jobTag, languages));
    }
}
