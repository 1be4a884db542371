/*
 * Maps one cursor row to a Type, naming it from its icon id through Utils.localizeIconName when
 * the icon is a known one.
 */
package com.taltator.guides.data.cache.delegate;

import android.content.res.Resources;
import android.database.Cursor;

import com.taltator.guides.data.model.Type;

public class TypeCursorDelegate extends CursorDelegate<Type> {

    Resources resources;

    public TypeCursorDelegate(Cursor cursor, Resources res) {
        super(cursor);
        this.resources = res;
    }

    @Override
    protected Type createObject() {
        return buildType();
    }

    protected Type buildType() {
        Type type = new Type();

        type.setId(getString("typeId"));
        String iconId = getString("iconId");
        // localizeIconName calls equalsIgnoreCase on iconId, so a missing or NULL iconId column
        // throws here; getAll logs and skips such a row, while getFirst lets the exception
        // through.
        String localizedTypeName = Utils.localizeIconName(this.resources, iconId);

        // Prefer the filter name mapped from the icon id, else the stored name
        if (!localizedTypeName.isEmpty()) {
            type.setName(localizedTypeName);
        } else {
            type.setName(getString("name"));
        }

        // activeType is false when absent or NULL.
        type.setActiveType(getBoolean("activeType"));
        type.setOrder(getInt("order"));
        type.setIconId(iconId);

        return type;
    }
}
