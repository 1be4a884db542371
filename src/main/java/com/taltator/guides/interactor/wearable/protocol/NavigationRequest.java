/*
 * Exposes the origin and destination ids of a navigation request; nothing in this class assigns
 * either field.
 */
package com.taltator.guides.interactor.wearable.protocol;

public class NavigationRequest {
    private String originId;
    private String destinationId;

    public final String getDestinationId() {
        return destinationId;
    }

    public final String getOriginId() {
        return originId;
    }

}
