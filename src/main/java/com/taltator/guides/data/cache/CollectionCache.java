/*
 * Loads collections by SQL through CollectionCursorDelegate, then fills in each collection's image
 * through ImageCache, so one list query is followed by one image lookup per collection.
 */
package com.taltator.guides.data.cache;

import android.database.sqlite.SQLiteDatabase;

import com.taltator.guides.data.cache.delegate.CollectionCursorDelegate;
import com.taltator.guides.data.model.Collection;

import java.util.List;

/**
 * Reads the collections of a city database, each with the image of one of its POIs.
 */
public class CollectionCache {
    SQLiteDatabase database;
    private ImageCache imageCache;

    public CollectionCache(SQLiteDatabase database, ImageCache imageCache) {
        this.database = database;
        this.imageCache = imageCache;
    }

    /**
     * All collections, highest priority first.
     */
    public List<Collection> getAll() {
        // Collections of equal priority are ordered by name.
        return load("SELECT * FROM Collection ORDER BY priority DESC, name", null);
    }

    public List<Collection> searchByName(String query) {
        // The query is wrapped in %, so any name containing it matches; a % or _ inside the query
        // acts as a wildcard, and an empty query matches every row with a name.
        return load("SELECT * FROM Collection WHERE name LIKE ? ORDER BY name", new String[]{"%" + query + "%"});
    }

    private List<Collection> load(String sql, String[] args) {
        CollectionCursorDelegate delegate = new CollectionCursorDelegate(database.rawQuery(sql, args));
        List<Collection> collections = delegate.getAll();
        delegate.close();
        for (Collection collection : collections) {
            imageCache.loadCollectionImage(collection);
        }
        return collections;
    }
}
