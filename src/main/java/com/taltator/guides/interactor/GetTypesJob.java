/*
 * Lists every Type row in one city's database and posts the list in a TypesEvent tagged with the
 * job tag. The city id is stored at construction and used only when the job runs.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.TypesEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.model.Type;

import java.util.List;

import javax.inject.Inject;

public class GetTypesJob extends DefaultJob {

    @Inject
    transient CityDatabaseAdapter cityDatabase;

    @Inject
    transient Bus bus;

    private String cityId;

    /**
     * This constructor takes cityId first and name second, the reverse of GetTransportJob. Callers
     * must pass the arguments in this order, or the city id becomes the tag.
     */
    @Inject
    public GetTypesJob(String cityId, String name) {
        super(name, false);
        this.cityId = cityId;
        GuidesApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onRun() throws Throwable {
        List<Type> types = cityDatabase.getDatabaseHelper(cityId).getTypeDao().getAllTypes();
        bus.post(new TypesEvent(jobTag, types));
    }

}
