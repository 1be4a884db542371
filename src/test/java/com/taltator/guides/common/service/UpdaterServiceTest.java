/*
 * This test runs UpdaterService's work on the test thread and checks two results: a non-empty etag
 * stored under "cities", and a NavCitiesEvent carrying cities on the app's bus. The listener is
 * registered before the service runs, so that event cannot be missed.
 */
package com.taltator.guides.common.service;

import static org.junit.Assert.assertFalse;

import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.NavCitiesEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInHosts;

@RunWith(RobolectricTestRunner.class)
public class UpdaterServiceTest {

    @Test
    public void refreshesTheCitiesDatabase_andReloadsTheCities() throws Exception {
        StandInHosts.start();
        TestData.Events events = TestData.listen();

        // onHandleIntent is called directly with a null intent rather than through startService.
        Robolectric.buildService(UpdaterService.class).create().get().onHandleIntent(null);

        assertFalse(GuidesApplication.getInstance().getSharedPrefsCache().getEtag("cities").isEmpty());
        assertFalse(events.await(NavCitiesEvent.class).getNavCities().isEmpty());
        events.stop();
    }
}
