/*
 * Carries a LanguageDataSchema from the Language model plus a language code string under a tag.
 * The constructor takes the code before the schema; getLanguage returns the schema, and the code
 * is kept in a private field.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Language.LanguageDataSchema;

public class LanguageEvent extends BaseEvent {

    private LanguageDataSchema language;
    private String languageCode;

    public LanguageEvent(String tag, String languageCode, LanguageDataSchema language) {
        super(tag);
        this.language = language;
        this.languageCode = languageCode;
    }

    public LanguageDataSchema getLanguage() {
        return language;
    }
}
