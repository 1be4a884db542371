/*
 * Carries a tagged list of Subtype models; the reference is stored without copying and returned by
 * getSubtypes.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Subtype;

import java.util.List;

public class SubtypesEvent extends BaseEvent {

    List<Subtype> subtypes;

    public SubtypesEvent(String tag, List<Subtype> subtypes) {
        super(tag);
        this.subtypes = subtypes;
    }

    public List<Subtype> getSubtypes() {
        return subtypes;
    }
}
