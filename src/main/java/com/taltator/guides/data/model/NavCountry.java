package com.taltator.guides.data.model;

import java.io.Serializable;

/**
 * A country of the cities list (cities.db), with the continent it lies on.
 */
public class NavCountry implements Serializable {
    private final String id;
    private final String name;
    private final String continentId;

    public NavCountry(String id, String name, String continentId) {
        this.id = id;
        this.name = name;
        this.continentId = continentId;
    }

    public String getName() {
        return name;
    }
}
