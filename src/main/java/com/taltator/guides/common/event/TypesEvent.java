/*
 * Carries a tagged list of Type models, kept by reference in a package-private field and returned
 * by getTypes.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Type;

import java.util.List;

public class TypesEvent extends BaseEvent {

    List<Type> types;

    public TypesEvent(String tag, List<Type> types) {
        super(tag);
        this.types = types;
    }

    public List<Type> getTypes() {
        return types;
    }
}
