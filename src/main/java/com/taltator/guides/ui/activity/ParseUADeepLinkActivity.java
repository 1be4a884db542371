/*
 * Routes an incoming link to a screen and then closes itself. It reads cityId and poiId from the
 * intent's data URI and picks a destination. A missing or unusable cityId opens the city list. A
 * saved city opens its main screen, or, when a poiId is given, its POI through a queued background
 * job. An unsaved city opens the city list, with the city's id as an extra when navCityCache has
 * that city. The activity registers on the bus in onCreate and unregisters in onDestroy, so on the
 * POI path it can stay alive until the job's event arrives.
 */
package com.taltator.guides.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.OpenPoiActivityEvent;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.interactor.OpenPoiActivityJob;
import com.taltator.guides.ui.navigation.Navigator;

import javax.inject.Inject;

import timber.log.Timber;

public class ParseUADeepLinkActivity extends BaseActivity {

    @Inject
    SharedPrefsCache prefsCache;
    @Inject
    NavCityCache navCityCache;
    @Inject
    Navigator navigator;
    @Inject
    JobManager jobManager;
    @Inject
    Bus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivityComponent().inject(this);

        // If injection left bus unset, a local Bus is created so that register here and unregister
        // in onDestroy never run on null.
        if (bus == null) {
            bus = new Bus();
        }

        bus.register(this);

        // Either value is null when there is no intent, no data URI or no such query parameter.
        String cityId = getQueryParam("cityId");
        String poiId = getQueryParam("poiId");
        Timber.d("UA deep link cityId %s poiId %s", cityId, poiId);

        // The literal string "null" counts as missing, so a link like ?cityId=null&poiId=7 still
        // opens the plain city list.
        if(cityId == null || cityId.isEmpty() || cityId.equalsIgnoreCase("null")) { //Open CityListActivity
            startActivity(new Intent(ParseUADeepLinkActivity.this, CityListActivity.class));
        } else {
            // Only a city that prefsCache reports as saved is opened directly; otherwise, or when
            // prefsCache or navigator is absent, the else branch below is used.
            if(prefsCache != null && prefsCache.isCitySaved(cityId) && navigator != null) {
                if(poiId == null || poiId.isEmpty() || poiId.equalsIgnoreCase("null")) {
                    // Open the city
                    NavCity city = navCityCache.loadCity(cityId);
                    // If the saved city is not in navCityCache, no screen is started and the
                    // activity finishes below.
                    if(city != null) {
                        // The cached city must have a non-null continent, or this call throws.
                        navigator.openMain(city.getId(),
                                city.getName(),
                                city.getContinent().getName());
                    }

                } else {
                    // Open POI
                    NavCity city = navCityCache.loadCity(cityId);
                    if(city != null) {
                        // Opening the POI is handed to a queued OpenPoiActivityJob, with poiId
                        // passed as received; this screen finishes once its event has opened the POI.
                        jobManager.addJobInBackground(new OpenPoiActivityJob(city, poiId));
                        // Returning skips finish(), so the activity stays registered until
                        // onEventMainThread runs.
                        return;
                    }
                }

            } else {
                // An unsaved city that navCityCache can load is passed to the list as
                // "extra:city_id"; in every other case the list opens with no extra.
                if(navCityCache != null) {
                    NavCity city = navCityCache.loadCity(cityId);
                    if(city != null) {
                        // Open CityListActivity with the city's id
                        Intent cityDetailIntent = new Intent(ParseUADeepLinkActivity.this, CityListActivity.class);
                        cityDetailIntent.putExtra("extra:city_id",
                                city.getId());

                        startActivity(cityDetailIntent);

                    } else {
                        //Open CityListActivity
                        startActivity(new Intent(ParseUADeepLinkActivity.this, CityListActivity.class));
                    }

                } else {
                    //Open CityListActivity
                    startActivity(new Intent(ParseUADeepLinkActivity.this, CityListActivity.class));
                }

            }
        }

        // Runs on every path but the POI one, including when no screen was started because the
        // cached city was null.
        finish();
    }

    private String getQueryParam(String key) {
        Intent intent = getIntent();
        if(intent != null && intent.getData() != null) {
            return intent.getData().getQueryParameter(key);
        } else {
            return null;
        }
    }

    /**
     * Handles the OpenPoiActivityEvent delivered to this registered activity. The POI opens only
     * when both poi and city are non-null, but the activity finishes either way.
     */
    public void onEventMainThread(OpenPoiActivityEvent event){
        Poi poi = event.getPoi();
        City city = event.getCity();

        if(poi != null && city != null) {
            navigator.openPoi(city, poi);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // This pairs with the register call in onCreate, so the bus keeps no reference to a
        // destroyed activity.
        bus.unregister(this);
        super.onDestroy();
    }
}
