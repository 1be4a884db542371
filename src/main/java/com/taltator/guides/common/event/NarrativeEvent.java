/*
 * Pairs a tag with a Narrative model, stored in the constructor and returned by getNarrative, just
 * as MoneyEvent and TransportEvent do.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Narrative;

public class NarrativeEvent extends BaseEvent {

    private Narrative narrative;

    public NarrativeEvent(String tag, Narrative narrative) {
        super(tag);
        this.narrative = narrative;
    }

    public Narrative getNarrative() {
        return narrative;
    }
}
