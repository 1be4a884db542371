/*
 * Loads the narrative named "Transport" from the database of the city given at construction. It
 * then posts it on the Bus in a TransportEvent carrying the job tag. Whatever the DAO returns is
 * posted unchecked.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.TransportEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.model.Narrative;

import javax.inject.Inject;

public class GetTransportJob extends DefaultJob {

    @Inject
    transient CityDatabaseAdapter cityDatabase;

    @Inject
    transient Bus bus;

    private String cityId;

    @Inject
    public GetTransportJob(String name, String cityId) {
        // The name argument becomes the job tag; note that this constructor takes name before
        // cityId.
        super(name, false);
        this.cityId = cityId;
        GuidesApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onRun() throws Throwable {
        Narrative transport = cityDatabase.getDatabaseHelper(cityId).getNarrativeDao().getNarrativeByName("Transport");
        bus.post(new TransportEvent(jobTag, transport));
    }

}
