/*
 * Holds the injected SQLite database handle and defines no queries of its own.
 */
package com.taltator.guides.data.cache;

import android.database.sqlite.SQLiteDatabase;

import javax.inject.Inject;

public class NavCountryCache {
    SQLiteDatabase database;


    @Inject
    public NavCountryCache(SQLiteDatabase database) {
        this.database = database;
    }
}
