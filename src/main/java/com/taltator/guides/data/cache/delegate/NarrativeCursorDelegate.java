/*
 * Maps one cursor row to a Narrative, taking the id, name, description and parent id as strings.
 */
package com.taltator.guides.data.cache.delegate;

import android.database.Cursor;

import com.taltator.guides.data.model.Narrative;

public class NarrativeCursorDelegate extends CursorDelegate<Narrative> {

    public NarrativeCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    protected Narrative createObject() {
        return buildNarrative();
    }

    protected Narrative buildNarrative() {
        Narrative narrative = new Narrative();

        narrative.setId(getString("narrativeId"));
        narrative.setName(getString("name"));
        // The description comes from the narrativeDescription column, not a description column.
        narrative.setDescription(getString("narrativeDescription"));
        narrative.setParentId(getString("parentId"));
        // order reads as 0 if the column is absent.
        narrative.setOrder(getInt("order"));

        return narrative;
    }

}
