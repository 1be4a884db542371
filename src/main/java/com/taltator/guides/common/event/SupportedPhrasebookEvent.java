/*
 * Wraps a tagged ArrayList of language strings in a private field set by the constructor.
 */
package com.taltator.guides.common.event;

import java.util.ArrayList;

public class SupportedPhrasebookEvent extends BaseEvent {

    private ArrayList<String> languages;

    public SupportedPhrasebookEvent(String tag, ArrayList<String> languages) {
        super(tag);
        this.languages = languages;
    }

}
