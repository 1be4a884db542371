package com.taltator.guides;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.BaseEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test helpers: a seeded city database put in place as a download would, and waiting for the app's
 * background jobs while the main looper delivers their events.
 */
public final class TestData {

    private TestData() {
    }

    /**
     * Puts the seeded database of cityId (built from stubs/hosts/data/cities) where a download
     * leaves it.
     */
    public static void installCityDatabase(Context context, String cityId) throws IOException {
        File seeded = new File(System.getProperty("standin.root", "."),
                "target/standin-data/static.example/flagship/databases/" + cityId + ".db");
        File target = CityDatabaseAdapter.getDatabaseFile(context, cityId);
        target.getParentFile().mkdirs();
        Files.copy(seeded.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Runs the main looper until condition holds (jobs run on their own threads and post to it),
     * failing after ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /**
     * The device's GPS reports this position now.
     */
    public static void simulateLocation(Context context, double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(here);
    }

    /**
     * Taps a view as a user can: it shows whole (no parent cuts it off), at its minimum height or
     * more.
     */
    public static void tap(View view) {
        Rect visible = new Rect();
        assertTrue("shown", view.isShown() && view.getGlobalVisibleRect(visible));
        assertTrue("whole: " + visible + " of " + view.getWidth() + "x" + view.getHeight(),
                visible.width() == view.getWidth() && visible.height() == view.getHeight()
                        && view.getHeight() >= Math.max(1, view.getMinimumHeight()));
        view.performClick();
    }

    /**
     * Starts receiving every event posted on the app's Bus.
     */
    public static Events listen() {
        Events events = new Events();
        GuidesApplication.getInstance().getApplicationModule().provideBus().register(events);
        return events;
    }

    /**
     * The events the app's Bus delivered, in order.
     */
    public static final class Events {
        private final List<BaseEvent> events = new ArrayList<>();

        public void onEventMainThread(BaseEvent event) {
            events.add(event);
        }

        /**
         * Waits for the next event of type (taking it out of those received) and returns it.
         */
        @SuppressWarnings("unchecked")
        public <T extends BaseEvent> T await(Class<T> type) throws Exception {
            waitFor(() -> events.stream().anyMatch(type::isInstance));
            for (BaseEvent event : events) {
                if (type.isInstance(event)) {
                    events.remove(event);
                    return (T) event;
                }
            }
            throw new AssertionError(type);
        }

        public void stop() {
            GuidesApplication.getInstance().getApplicationModule().provideBus().unregister(this);
        }
    }
}
