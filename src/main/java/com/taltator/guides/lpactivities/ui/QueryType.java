package com.taltator.guides.lpactivities.ui;

/**
 * What a list of bookable activities is asked for: those of one POI, or those of the city's places.
 */
public enum QueryType {
    POI_LIST,
    PLACE_LIST
}
