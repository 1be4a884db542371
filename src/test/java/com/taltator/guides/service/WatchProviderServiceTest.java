/*
 * Drives WatchProviderService the way the watch would. setUp installs the Paris city database,
 * saves Paris, creates the service, opens a socket for a peer agent named watch, and keeps that
 * socket and its channel id. ask writes a JSON command to the channel, then polls the socket's
 * sent messages until one carries the wanted messageType. One test walks several commands and
 * checks their replies. The other fires a dwell transition through GeoFenceIntentService and
 * expects a nearby-places reply on the same socket. geofenceIntent builds the transition intent,
 * and the geofence test in the same package reuses it.
 */
package com.taltator.guides.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import com.samsung.android.sdk.accessory.SASocket;
import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The watch companion, over the accessory SDK stand-in: what the watch sends in, what goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchProviderServiceTest {

    private SASocket watch;
    private int channel;

    @Before
    public void setUp() throws Exception {
        GuidesApplication app = GuidesApplication.getInstance();
        // The database and the saved-city entry are in place before the service is built, so the
        // queries below have Paris data to answer from.
        TestData.installCityDatabase(app, "paris");
        app.getSharedPrefsCache().addSavedCity("paris");
        WatchProviderService service = Robolectric.buildService(WatchProviderService.class).create().get();
        watch = service.deliverServiceConnectionRequest(new SAPeerAgent("watch"));
        // The channel at index 0 is the one every deliver call below writes to.
        channel = service.getServiceChannelId(0);
    }

    /**
     * Sends json from the watch and waits for the watch to get a message of messageType.
     */
    private JSONObject ask(String json, int messageType) throws Exception {
        watch.deliver(channel, json.getBytes("UTF-8"));
        // After the wait, received runs again and returns the first message of that type, which
        // may be an older reply of the same type rather than the newest.
        TestData.waitFor(() -> received(messageType) != null);
        return received(messageType);
    }

    private JSONObject received(int messageType) throws Exception {
        // Scans from the oldest sent message, so the first reply of a type wins. Each body is
        // decoded as UTF-8 JSON and must hold an int messageType, or getInt throws.
        for (SASocket.Message message : watch.getSentMessages()) {
            JSONObject json = new JSONObject(new String(message.data, "UTF-8"));
            if (json.getInt("messageType") == messageType) {
                return json;
            }
        }
        return null;
    }

    @Test
    public void answersVersionNearbyDetailAndDownload_andIgnoresUnknownCommands() throws Exception {
        // Only waits for a reply of type 1; its contents are not checked.
        ask("{\"command\":1}", 1);

        // Latitude and longitude are sent as strings, and the reply must list at least one item
        // under poiItems.
        JSONObject nearby = ask("{\"command\":4,\"latitude\":\"48.8585\",\"longitude\":\"2.347\"}", 4);
        assertTrue(nearby.getJSONArray("poiItems").length() > 0);

        assertEquals("Musée du Louvre", ask("{\"command\":5,\"poiId\":\"1001\",\"locale\":\"paris\"}", 5).getString("name"));

        // Replies are counted here so the loop below looks only at messages sent after the
        // unrecognised command 42.
        int sent = watch.getSentMessages().size();
        // Delivered directly rather than through ask, because no reply of any type is awaited for
        // it.
        watch.deliver(channel, "{\"command\":42}".getBytes("UTF-8"));
        // a position in Kyoto, which is not downloaded: its download starts
        assertEquals(2, ask("{\"command\":2,\"cityId\":\"35.0116\",\"cityName\":\"135.7681\"}", 2).getInt("downloadStatus"));
        // only download answers came since (the download may already have reported its end)
        for (SASocket.Message message : watch.getSentMessages().subList(sent, watch.getSentMessages().size())) {
            // Any reply to command 42 would fall in this range with a type other than 2 and fail
            // here.
            assertEquals(2, new JSONObject(new String(message.data, "UTF-8")).getInt("messageType"));
        }
    }

    /**
     * The intent the location service sends when a fence's transition happens.
     */
    static android.content.Intent geofenceIntent(int transition, NamedGeofence fence, double lat, double lon) {
        // The fence is written into a Parcel and marshalled to bytes, which become the single
        // element of the geofence_list extra. The parcel is recycled once its bytes have been
        // taken.
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence.getGeoFence()).writeToParcel(parcel, 0);
        java.util.ArrayList<byte[]> fences = new java.util.ArrayList<>();
        fences.add(parcel.marshall());
        parcel.recycle();
        // The triggering location carries the given coordinates under the provider name fused.
        android.location.Location location = new android.location.Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return new android.content.Intent()
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", location);
    }

    @Test
    public void dwellingInTheWearableFence_sendsTheWatchThePlacesNearby() throws Exception {
        // A 100 m dwell fence centred on the same point the intent reports as the triggering
        // location.
        NamedGeofence fence = new NamedGeofence("SamsungWearable", 48.8585, 2.347, 100f,
                Geofence.GEOFENCE_TRANSITION_DWELL, false);
        GeofenceIntentServiceTest.store(fence);

        Robolectric.buildIntentService(GeoFenceIntentService.class).get()
                .onHandleIntent(geofenceIntent(Geofence.GEOFENCE_TRANSITION_DWELL, fence, 48.8585, 2.347));

        // The nearby reply (type 4) is awaited on the socket opened in setUp, even though the
        // trigger came through GeoFenceIntentService rather than from the watch.
        TestData.waitFor(() -> received(4) != null);
        assertTrue(received(4).getJSONArray("poiItems").length() > 0);
    }
}
