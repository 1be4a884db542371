/*
 * Registers a view for the Branch universal object of each POI in the list given at construction,
 * and logs and skips any null POI or POI without such an object.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.data.model.Poi;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class RegisterPoiBranchObjectJob extends DefaultJob {

    private List<Poi> pois;

    @Inject
    public RegisterPoiBranchObjectJob(String networkID, List<Poi> pois) {
        super(networkID, false);
        this.pois = pois;
    }

    @Override
    public void onRun() throws Throwable {
        // The list must be non-null, and an empty list registers nothing.
        for(Poi poi : pois) {
            if(poi == null || poi.getBranchUniversalObject() == null) {
                Timber.d("Branch could not obtain universal object for POI");
                continue;
            }
            poi.getBranchUniversalObject().registerView();
        }
    }
}
