/*
 * Holds one continent's id and display name as a Serializable bean, filled either all at once
 * through the two-argument constructor or field by field through the empty constructor and
 * setters.
 */
package com.taltator.guides.data.model;

import java.io.Serializable;

/**
 * A continent of the cities list (cities.db).
 */
public class NavContinent implements Serializable {
    private String id;
    private String name;

    public NavContinent() {
    }

    public NavContinent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
