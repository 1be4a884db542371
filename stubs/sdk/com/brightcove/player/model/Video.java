/*
 * Stand-in for the Brightcove Player SDK for Android (not served by any registry): only the members
 * this app calls.
 * <p>
 * A video of the catalog: its id, name and the address of its source.
 */
package com.brightcove.player.model;

public class Video {

    private final String id;
    private final String name;
    private final String sourceUrl;

    public Video(String id, String name, String sourceUrl) {
        this.id = id;
        this.name = name;
        this.sourceUrl = sourceUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
}
