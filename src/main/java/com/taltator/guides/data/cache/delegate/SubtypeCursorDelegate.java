/*
 * Maps one cursor row to a Subtype, carrying its parent type's id and name alongside its own
 * fields.
 */
package com.taltator.guides.data.cache.delegate;

import android.database.Cursor;

import com.taltator.guides.data.model.Subtype;

public class SubtypeCursorDelegate extends CursorDelegate<Subtype> {

    public SubtypeCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    protected Subtype createObject() {
        return buildSubtype();
    }

    protected Subtype buildSubtype() {
        Subtype subtype = new Subtype();

        subtype.setId(getString("subtypeId"));
        subtype.setName(getString("name"));
        subtype.setTypeId(getString("typeId"));
        subtype.setTypeName(getString("typeName"));
        // The count comes from the subtypeCount column and is 0 when that column is absent.
        subtype.setCount(getInt("subtypeCount"));
        subtype.setIconId(getString("iconId"));

        return subtype;
    }
}
