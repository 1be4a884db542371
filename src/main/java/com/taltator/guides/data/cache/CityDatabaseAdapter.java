package com.taltator.guides.data.cache;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens the database of each downloaded city, once, and keeps it open; a database file replaced by a
 * newer download is opened again.
 */
public class CityDatabaseAdapter {

    private final Context context;
    private final Gson gson;
    private final FavoritesCache favoritesCache;
    private final Map<String, CityDatabaseHelper> helpers = new HashMap<>();

    public CityDatabaseAdapter(Context context, Gson gson, FavoritesCache favoritesCache) {
        this.context = context;
        this.gson = gson;
        this.favoritesCache = favoritesCache;
    }

    /**
     * Where the database of the city cityId is kept once downloaded.
     */
    public static File getDatabaseFile(Context context, String cityId) {
        return context.getDatabasePath(cityId + ".db");
    }

    /**
     * The database of the city cityId, or null when that city is not downloaded.
     */
    public synchronized CityDatabaseHelper getDatabaseHelper(String cityId) {
        File file = getDatabaseFile(context, cityId);
        CityDatabaseHelper helper = helpers.get(cityId);
        if (helper != null && helper.isOpenOn(file)) {
            return helper;
        }
        if (helper != null) {
            helper.close();
            helpers.remove(cityId);
        }
        if (!file.exists()) {
            return null;
        }
        helper = new CityDatabaseHelper(file, context.getResources(), gson, favoritesCache);
        helpers.put(cityId, helper);
        return helper;
    }
}
