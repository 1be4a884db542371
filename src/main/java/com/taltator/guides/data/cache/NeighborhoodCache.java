/*
 * Reads neighborhoods from the SQLite database, either for one city or by name match. Each method
 * runs one query and copies every row through a cursor delegate that also receives the Gson
 * instance. The delegate is closed before the list is returned.
 */
package com.taltator.guides.data.cache;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.taltator.guides.data.cache.delegate.NeighborhoodCursorDelegate;
import com.taltator.guides.data.model.Neighborhood;

import java.util.List;

public class NeighborhoodCache {
    SQLiteDatabase database;
    private Gson gson;

    public NeighborhoodCache(SQLiteDatabase database, Gson gson) {
        this.database = database;
        this.gson = gson;
    }

    public List<Neighborhood> loadNeighborhoods(String cityId) {
        // The city id is bound as a parameter, so it is matched exactly and needs no quoting.
        String[] params = new String[]{cityId};
        NeighborhoodCursorDelegate delegate = new NeighborhoodCursorDelegate(
                database.rawQuery("SELECT * FROM Neighborhood WHERE cityId = ? ORDER BY name", params), gson);
        List<Neighborhood> neighborhoods = delegate.getAll();
        delegate.close();
        return neighborhoods;
    }

    /**
     * Neighborhoods whose name holds query, sorted by name.
     */
    public List<Neighborhood> searchByName(String query) {
        // The query is wrapped in % wildcards, so an empty query matches every neighborhood;
        // SQLite LIKE ignores ASCII case.
        NeighborhoodCursorDelegate delegate = new NeighborhoodCursorDelegate(
                database.rawQuery("SELECT * FROM Neighborhood WHERE name LIKE ? ORDER BY name", new String[]{"%" + query + "%"}), gson);
        List<Neighborhood> neighborhoods = delegate.getAll();
        delegate.close();
        return neighborhoods;
    }
}
