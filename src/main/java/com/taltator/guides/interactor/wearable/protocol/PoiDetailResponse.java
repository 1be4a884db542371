/*
 * Carries the full details of one POI as a watch message for Gson to serialize; the constructor
 * fills every data field and the message type, and the class offers no way to change them
 * afterwards.
 */
package com.taltator.guides.interactor.wearable.protocol;

public class PoiDetailResponse {
    /**
     * Public and final unlike the data fields; Gson writes it too, so each serialized detail
     * carries its type code beside the data.
     */
    public final int messageType;
    private String name;
    private String phone;
    private String title;
    private String type;
    private String url;
    private String imageUrl;
    private String hours;
    private boolean favorite;
    private int priceTier;
    private String address;
    private float latitude;
    private float longitude;
    private String description;
    private String poiId;
    private String currency;
    private String subtypes;

    /**
     * Coordinates arrive as float, so callers holding doubles must narrow them, losing precision
     * past about seven significant digits.
     */
    public PoiDetailResponse(String name, String phone, String title, String type, String url, String imageUrl,
                             String hours, boolean favorite, int priceTier, String address, float latitude,
                             float longitude, String description, String poiId, String currency, String subtypes) {
        // Type code 5 matches WatchProtocol.POI_DETAIL.
        this.messageType = 5;
        this.name = name;
        this.phone = phone;
        this.title = title;
        this.type = type;
        this.url = url;
        this.imageUrl = imageUrl;
        this.hours = hours;
        this.favorite = favorite;
        this.priceTier = priceTier;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.description = description;
        this.poiId = poiId;
        this.currency = currency;
        this.subtypes = subtypes;
    }
}
