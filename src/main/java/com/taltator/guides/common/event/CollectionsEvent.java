/*
 * Carries a tagged list of Collection models; the list reference is stored as given, so later
 * changes to that list are visible through getCollections.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Collection;

import java.util.List;

public class CollectionsEvent extends BaseEvent {

    List<Collection> collections;

    public CollectionsEvent(String tag, List<Collection> collections) {
        super(tag);
        this.collections = collections;
    }

    public List<Collection> getCollections() {
        return collections;
    }
}
