/*
 * Feeds rows of an in-memory POI table through PoiCursorDelegate and checks the Poi objects it
 * returns. Plain columns are copied as they are. The type name comes from iconId: "camera" gives
 * "Sights" and "knife-fork" gives "Eating". The emails and phone number columns are parsed from
 * JSON arrays, and a NULL in them gives an empty list while the row itself is kept.
 */
package com.taltator.guides.data.cache.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.data.model.Poi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoiCursorDelegateTest {

    @Test
    public void readsPoiRows_typeFromIconAndListsFromJson_nullListsKeepTheRow() {
        Context context = ApplicationProvider.getApplicationContext();
        // SQLiteDatabase.create(null) opens an in-memory database, so the table lasts only for
        // this test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE POI (poiId TEXT, name TEXT, latitude REAL, longitude REAL, emails TEXT,"
                + " phoneNumbers TEXT, priceTier INTEGER, iconId TEXT, isTopChoice INTEGER)");
        db.execSQL("INSERT INTO POI VALUES ('p1', 'Old Fort', 48.5, 2.25, '[\"a@fort.example\",\"b@fort.example\"]',"
                + " '[\"+1 555 0100\"]', 2, 'camera', 1)");
        db.execSQL("INSERT INTO POI VALUES ('p2', 'Corner Cafe', 48.6, 2.3, NULL, NULL, 1, 'knife-fork', 0)");

        // Sorting by poiId fixes the order, so index 0 is p1 and index 1 is p2.
        Cursor cursor = db.rawQuery("SELECT * FROM POI ORDER BY poiId", null);
        PoiCursorDelegate delegate = new PoiCursorDelegate(cursor, context.getResources());
        List<Poi> pois = delegate.getAll();
        delegate.close();

        assertEquals(2, pois.size());
        Poi fort = pois.get(0);
        assertEquals("Old Fort", fort.getName());
        // 48.5 is exactly representable as a float, so a delta of zero is enough.
        assertEquals(48.5f, fort.getLat(), 0f);
        assertEquals("Sights", fort.getType());
        assertEquals(Arrays.asList("a@fort.example", "b@fort.example"), fort.getEmails());
        assertEquals(Arrays.asList("+1 555 0100"), fort.getPhoneNumbers());
        assertTrue(fort.isTopChoice());
        Poi cafe = pois.get(1);
        assertEquals("Eating", cafe.getType());
        // The NULL emails column of p2 comes back as an empty list, not as null.
        assertTrue(cafe.getEmails().isEmpty());
    }
}
