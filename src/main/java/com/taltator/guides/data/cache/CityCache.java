/*
 * Fetches one city by id in a single query that joins its image and that image's crop of one crop
 * type, and hands the cursor to CityCursorDelegate, which builds the City with Gson.
 */
package com.taltator.guides.data.cache;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.taltator.guides.data.cache.delegate.CityCursorDelegate;
import com.taltator.guides.data.model.City;

/**
 * Reads the city row of a city database, with its image.
 */
public class CityCache {
    SQLiteDatabase database;
    private Gson gson;

    public CityCache(SQLiteDatabase database, Gson gson) {
        this.database = database;
        this.gson = gson;
    }

    public City getCity(String cityId) {
        CityCursorDelegate delegate = new CityCursorDelegate(database.rawQuery(
                "SELECT c.*, i.url, i.strapline, ic.cropDetails FROM City c"
                        + " LEFT JOIN Image i ON i.parentId = c.cityId"
                        + " LEFT JOIN ImageCrop ic ON ic.imageId = i.imageId AND ic.cropType = '1740x2610'"
                        + " WHERE c.cityId = ?", new String[]{cityId}), gson);
        // The joins can give several rows for one city; only the first is used, and the cursor is
        // closed once it is read.
        City city = delegate.getFirst();
        delegate.close();
        return city;
    }
}
