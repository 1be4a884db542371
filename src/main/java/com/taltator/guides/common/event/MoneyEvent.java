/*
 * Carries a Narrative model under a tag; its shape matches NarrativeEvent and TransportEvent, so
 * receivers tell them apart by class or tag.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Narrative;

public class MoneyEvent extends BaseEvent {

    private Narrative narrative;

    public MoneyEvent(String tag, Narrative narrative) {
        super(tag);
        this.narrative = narrative;
    }

    public Narrative getNarrative() {
        return narrative;
    }
}
