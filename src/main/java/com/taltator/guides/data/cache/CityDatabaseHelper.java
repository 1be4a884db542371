/*
 * Opens one city database file read-write when built and shares that single handle with every
 * cache it builds, so all reads for the city go through one connection. The file's modification
 * time is recorded at opening; CityDatabaseAdapter asks isOpenOn before reusing a helper and calls
 * close once the file has changed.
 */
package com.taltator.guides.data.cache;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.io.File;

/**
 * One downloaded city's database and the caches that read it.
 */
public class CityDatabaseHelper {

    private final SQLiteDatabase database;
    private final long fileTime;
    private final SubtypeCache subtypeCache;
    private final TypeCache typeCache;
    private final PoiCache poiCache;
    private final NarrativeCache narrativeCache;
    private final ImageCache imageCache;
    private final NeighborhoodCache neighborhoodCache;
    private final CityCache cityCache;
    private final CollectionCache collectionCache;

    public CityDatabaseHelper(File file, Resources resources, Gson gson, FavoritesCache favoritesCache) {
        this.database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Kept to tell a later download of the same file apart from the one opened here.
        this.fileTime = file.lastModified();
        this.subtypeCache = new SubtypeCache(database);
        this.typeCache = new TypeCache(database, resources);
        // Built after subtypeCache because it takes that cache; collectionCache likewise needs
        // imageCache first.
        this.poiCache = new PoiCache(database, subtypeCache, favoritesCache, resources);
        this.narrativeCache = new NarrativeCache(database);
        this.imageCache = new ImageCache(database);
        this.neighborhoodCache = new NeighborhoodCache(database, gson);
        this.cityCache = new CityCache(database, gson);
        this.collectionCache = new CollectionCache(database, imageCache);
    }

    boolean isOpenOn(File file) {
        // False once the database is closed or the file is deleted or rewritten: a file opened
        // with time 1000 and replaced at 2000 no longer matches.
        return database.isOpen() && file.exists() && file.lastModified() == fileTime;
    }

    void close() {
        // Every cache held here uses this handle, so none of them can be used after this call.
        database.close();
    }

    /**
     * The version of the city's content (the database's user_version).
     */
    public int getVersion() {
        return database.getVersion();
    }

    public PoiCache getPoiDao() {
        return poiCache;
    }

    public CityCache getCityDao() {
        return cityCache;
    }

    public NarrativeCache getNarrativeDao() {
        return narrativeCache;
    }

    public CollectionCache getCollectionDao() {
        return collectionCache;
    }

    /**
     * Tags are the city's collections, found by name.
     */
    public CollectionCache getTagDao() {
        return collectionCache;
    }

    public SubtypeCache getSubtypeDao() {
        return subtypeCache;
    }

    public TypeCache getTypeDao() {
        return typeCache;
    }

    /**
     * Categories are the POI types, found by name.
     */
    public TypeCache getCategoryDao() {
        return typeCache;
    }

    public ImageCache getImageDao() {
        return imageCache;
    }

    public NeighborhoodCache getNeighborhoodDao() {
        return neighborhoodCache;
    }
}
