/*
 * Base for reading cursor rows into model objects: subclasses implement createObject to read the
 * current row, and getAll or getFirst move the cursor and call it for each row. Column indexes are
 * looked up by name once and cached in a map shared across rows, and the typed getters turn an
 * absent column into null, 0 or a caller-given default. The cursor stays open until close is
 * called.
 */
package com.taltator.guides.data.cache.delegate;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public abstract class CursorDelegate<PT> {
    protected Cursor cursor;
    /**
     * Caches -1 for absent columns too, so each name is looked up on the cursor only once.
     */
    private Map<String, Integer> columnIndexCache = new HashMap<>();

    public CursorDelegate(Cursor cursor) {
        if (cursor == null) {
            throw new NullPointerException("Cursor cannot be null.");
        } else {
            this.cursor = cursor;

            // Set cursor to first item
            cursor.moveToFirst();
        }

    }

    // Build an object for every row; rows that fail are logged and skipped
    public ArrayList<PT> getAll() {
        ArrayList<PT> resultList = new ArrayList<>();

        // moveToFirst returns false on an empty cursor, so an empty result gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                try {
                    resultList.add(createObject());
                } catch(Exception e)
                {
                    Timber.d("catching the random bug where object creation fails %s", e.toString());
                }
            } while (cursor.moveToNext());
        }

        return resultList;
    }

    // Return first result
    public PT getFirst() {
        if (cursor.moveToFirst()) {
            // Unlike getAll, an exception thrown by createObject here reaches the caller.
            return createObject();
        }
        return null;
    }

    // Close the cursor
    public void close() {
        cursor.close();
    }

    protected Integer getColumnIndex(String columnName) {
        if (!columnIndexCache.containsKey(columnName)) {
            columnIndexCache.put(columnName, cursor.getColumnIndex(columnName));
        }
        return columnIndexCache.get(columnName);
    }

    protected String getString(String columnName) {
        Integer index = getColumnIndex(columnName);
        return (index != null && index != -1) ? cursor.getString(index) : null;
    }

    protected Integer getInt(String columnName) {
        Integer index = getColumnIndex(columnName);
        // A missing column yields 0, not null, even though the return type is Integer.
        return (index != null && index != -1) ? cursor.getInt(index) : 0;
    }

    protected Float getFloat(String columnName) {
        Integer index = getColumnIndex(columnName);
        return (index != null && index != -1) ? cursor.getFloat(index) : 0f;
    }

    protected Boolean getBooleanOr(String columnName, Boolean or) {
        Integer index = getColumnIndex(columnName);
        // Only a stored integer 1 counts as true, so 0, 2 or any other value gives false, while a
        // NULL value or absent column gives the fallback.
        return (index != null && index != -1 && !cursor.isNull(index)) ? Boolean.valueOf(cursor.getInt(index) == 1) : or;
    }

    protected Boolean getBoolean(String columnName) {
        return getBooleanOr(columnName, false);
    }

    abstract protected PT createObject();

}
