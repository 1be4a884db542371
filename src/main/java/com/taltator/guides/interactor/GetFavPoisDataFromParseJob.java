/*
 * Runs in the background and, for each city the user has saved, asks the Parse helper to load that
 * city's favorited POI data. Which city list it scans depends on the staging-database flag:
 * downloadable cities when set, all cities otherwise. The constructor injects the dependencies
 * before onRun uses them.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.util.ParseHelper;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.NavCity;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GetFavPoisDataFromParseJob extends DefaultJob {

    @Inject
    transient NavCityCache navCityCache;

    @Inject
    transient SharedPrefsCache sharedPrefsCache;

    @Inject
    transient ParseHelper parseHelper;

    @Inject
    transient Bus bus;

    @Inject
    public GetFavPoisDataFromParseJob(String networkID) {
        super(networkID, false);
        // Fills the transient injected fields from the application component, and onRun needs them
        // to be set.
        GuidesApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onRun() throws Throwable {

        List<NavCity> navCities;

        if(sharedPrefsCache.useStagingDb()) {
            navCities = navCityCache.loadDownloadableCities();
        } else {
            navCities = navCityCache.loadAllCities();
        }
        List<String> favIds = sharedPrefsCache.getSavedCities();
        for(NavCity city : navCities) {
            // A city is loaded only if its id is in the saved list, so saved ids missing from the
            // loaded city list are skipped.
            if(favIds.contains(city.getId())) {
                Timber.d("City id %s fetching favored POI data from parse", city.getId());

                parseHelper.loadFavorites(getApplicationContext(), city.getId(), true);
            }
        }
    }
}
