/*
 * Opens the cities.db database through SQLiteAssetHelper, which supplies the bundled database
 * file, at schema version 1.
 */
package com.taltator.guides.data.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import javax.inject.Inject;

public class NavDatabaseHelper extends SQLiteAssetHelper {

    static final String TAG = NavDatabaseHelper.class.getSimpleName();
    private static final int DB_VERSION = 1;

    @Inject
    public NavDatabaseHelper(Context context) {
        super(context, "cities.db", null, DB_VERSION);
    }

    /**
     * Closes the current connection first, so the handle returned is a newly opened one.
     */
    public SQLiteDatabase reopenDatabase() {
        close();
        return getReadableDatabase();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
