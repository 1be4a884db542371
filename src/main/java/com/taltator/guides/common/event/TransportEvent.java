/*
 * Pairs a tag with a Narrative model; its fields and getter mirror NarrativeEvent and MoneyEvent.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Narrative;

public class TransportEvent extends BaseEvent {

    private Narrative narrative;

    public TransportEvent(String tag, Narrative narrative) {
        super(tag);
        this.narrative = narrative;
    }

    public Narrative getNarrative() {
        return narrative;
    }
}
