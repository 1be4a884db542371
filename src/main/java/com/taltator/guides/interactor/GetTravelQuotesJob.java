/*
 * Reads all travel quotes from TravelQuotesCache when run and posts them in a TravelQuotesEvent
 * tagged with the job tag. This lets the requester pick out its own reply among other quote
 * events.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.TravelQuotesEvent;
import com.taltator.guides.data.cache.TravelQuote;
import com.taltator.guides.data.cache.TravelQuotesCache;

import java.util.ArrayList;

import javax.inject.Inject;

public class GetTravelQuotesJob extends DefaultJob {

    @Inject
    transient TravelQuotesCache travelQuotesCache;

    @Inject
    transient Bus bus;

    @Inject
    public GetTravelQuotesJob(String jobTag) {
        super(jobTag, false);
        // The cache and bus are injected here, before the job can run, so onRun relies on the
        // application component being ready at construction time.
        GuidesApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onRun() throws Throwable {
        ArrayList<TravelQuote> travelQuotes = travelQuotesCache.getQuotes();
        bus.post(new TravelQuotesEvent(jobTag, travelQuotes));
    }
}
