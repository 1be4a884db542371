/*
 * Maps one cursor row to a Collection by column name, while the base class drives iteration and
 * supplies the typed getters.
 */
package com.taltator.guides.data.cache.delegate;

import android.database.Cursor;

import com.taltator.guides.data.model.Collection;

public class CollectionCursorDelegate extends CursorDelegate<Collection> {
    public CollectionCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    protected Collection createObject() {
        return buildCollection();
    }

    protected Collection buildCollection() {
        Collection collection = new Collection();

        collection.setId(getString("collectionId"));
        collection.setName(getString("name"));
        // count and priority fall back to 0 when the column is absent, so a missing column looks
        // the same as a stored zero.
        collection.setCount(getInt("count"));
        collection.setCategory(getString("category"));
        collection.setPriority(getInt("priority"));
        collection.setCityId(getString("cityId"));
        collection.setType(getString("type"));

        return collection;
    }
}
