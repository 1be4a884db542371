package com.taltator.guides;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.taltator.guides.data.cache.CityDatabaseAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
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
}
