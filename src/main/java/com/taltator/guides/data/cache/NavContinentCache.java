/*
 * Lists continents that have at least one city available for download, reading them through a
 * cursor delegate that is closed once the list is built.
 */
package com.taltator.guides.data.cache;

import android.database.sqlite.SQLiteDatabase;

import com.taltator.guides.data.cache.delegate.NavContinentCursorDelegate;
import com.taltator.guides.data.model.NavContinent;

import java.util.List;

import javax.inject.Inject;

public class NavContinentCache {
    SQLiteDatabase database;

    @Inject
    public NavContinentCache(SQLiteDatabase database) {
        this.database = database;
    }

    public List<NavContinent> loadContinents() {
        // The inner join with City drops continents with no downloadable city. GROUP BY co.name
        // collapses the many matching city rows to one row per continent name.
        NavContinentCursorDelegate delegate = new NavContinentCursorDelegate(
                database.rawQuery("SELECT co.continentId, co.name FROM Continent co, City ci "
                        + " WHERE  co.continentId = ci.continentId AND ci.availableForDownload = 1 "
                        + " GROUP BY co.name ORDER BY co.name", null));
        List<NavContinent> continents = delegate.getAll();
        delegate.close();
        return continents;
    }
}
