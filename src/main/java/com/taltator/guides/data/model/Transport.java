package com.taltator.guides.data.model;

/**
 * One way of getting to a POI (Gson of a POI's transports JSON array): the kind (e.g. "metro") and how.
 */
public class Transport {
    private String type;
    private String description;

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
