/*
 * Holds one nearby POI's values for Gson to write out; with no getters, Gson reads the private
 * fields by reflection, so their names become the keys the watch sees.
 */
package com.taltator.guides.interactor.wearable.protocol;

/**
 * One POI in a nearby list sent to the watch (serialized with Gson).
 */
public class NearbyPoiItem {
    private String name;
    private String title;
    private String type;
    private String url;
    private String imageUrl;
    private boolean favorite;
    private int priceTier;
    private String poiId;
    private String cityId;
    private String currency;
    private String subtypes;
    /**
     * Float keeps about seven significant digits: at latitude 51.5 the step between values is
     * 2^-18, about 0.0000038 degrees or under half a metre.
     */
    private float latitude;
    private float longitude;
    private boolean topChoice;
    private String description;

    /**
     * Takes all fifteen values by position, many of them adjacent Strings, so swapping two
     * arguments still compiles.
     */
    public NearbyPoiItem(String name, String title, String type, String url, String imageUrl, boolean favorite,
                         int priceTier, String poiId, String cityId, String currency, String subtypes,
                         float latitude, float longitude, boolean topChoice, String description) {
        this.name = name;
        this.title = title;
        this.type = type;
        this.url = url;
        this.imageUrl = imageUrl;
        this.favorite = favorite;
        this.priceTier = priceTier;
        this.poiId = poiId;
        this.cityId = cityId;
        this.currency = currency;
        this.subtypes = subtypes;
        this.latitude = latitude;
        this.longitude = longitude;
        this.topChoice = topChoice;
        this.description = description;
    }
}
