/*
 * Checks that an entry transition into a stored city fence makes GeoFenceIntentService post a
 * notification titled with the city's name, whose tap opens CityListActivity. The fence is first
 * written to shared preferences under its id as Gson JSON. An intent shaped like the location
 * service's, built by WatchProviderServiceTest.geofenceIntent, is then handed straight to
 * onHandleIntent. The posted notification is read back through the Robolectric NotificationManager
 * shadow.
 */
package com.taltator.guides.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.location.Geofence;
import com.google.gson.Gson;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.ui.activity.CityListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeofenceIntentServiceTest {

    /**
     * Keeps the fence as GeofenceController does once the location service registered it.
     */
    static void store(NamedGeofence fence) {
        // Keyed by the fence id and written with commit rather than apply, so the entry is on disk
        // before the caller goes on to handle the intent.
        GuidesApplication.getInstance().getSharedPreferences("SHARED_PREFS_GEOFENCES", Context.MODE_PRIVATE)
                .edit().putString(fence.getId(), new Gson().toJson(fence)).commit();
    }

    @Test
    public void enteringACitysFence_showsItsNotification_thatOpensTheCityList() throws Exception {
        // Transition, centre and the coordinates put in the intent below all match, so the
        // reported position lies inside the 5000 m radius.
        NamedGeofence paris = new NamedGeofence("Paris", 48.8566, 2.3522, 5000f, Geofence.GEOFENCE_TRANSITION_ENTER, false);
        store(paris);

        Robolectric.buildIntentService(GeoFenceIntentService.class).get().onHandleIntent(
                WatchProviderServiceTest.geofenceIntent(Geofence.GEOFENCE_TRANSITION_ENTER, paris, 48.8566, 2.3522));

        NotificationManager manager = (NotificationManager) GuidesApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first posted notification; if nothing was posted it throws rather than
        // failing an assert.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Welcome to Paris", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(CityListActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
