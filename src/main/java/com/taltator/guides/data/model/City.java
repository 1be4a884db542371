/*
 * Holds a downloaded city's fields and parcels them one by one so a City can pass between Android
 * components. It derives two values: an offline map package id built from the bounding box, and a
 * sized image url built from imageUrl and cropDetails through Image's static helper. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, so adding or moving
 * a field means changing both. getMapPackageId is package-private, so NavCity in the same package
 * builds the same id format from its own bounding box.
 */
package com.taltator.guides.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltator.guides.common.pojo.BoundingBox;
import com.taltator.guides.common.pojo.GeoShape;

import java.util.Locale;

/**
 * A downloaded city, as read from its own city database.
 */
public class City implements Parcelable {
    private String id;
    private String name;
    private String shortDescription;
    private String longDescriptionId;
    private GeoShape geoShape;
    private BoundingBox boundingBox;
    private String timezone;
    private String language;
    private String currency;
    private String highlightCollectionId;
    private boolean transitMapAvailable;
    private String imageUrl;
    private String cropDetails;
    private String imageStrapline;
    private String continentName;

    public City() {
    }

    /**
     * The id of the offline map package that covers boundingBox: "bbox(west,south,east,north)".
     */
    static String getMapPackageId(BoundingBox boundingBox) {
        // A city without a bounding box has no map package, so callers get null instead of an
        // exception.
        if (boundingBox == null) {
            return null;
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale, so the id is the
        // same on every device. Values keep four decimals in west, south, east, north order. For
        // example, west 2.2, south 41.3, east 2.25 and north 41.45 give
        // "bbox(2.2000,41.3000,2.2500,41.4500)".
        return String.format(Locale.US, "bbox(%.4f,%.4f,%.4f,%.4f)", boundingBox.getWest(), boundingBox.getSouth(),
                boundingBox.getEast(), boundingBox.getNorth());
    }

    protected City(Parcel in) {
        id = in.readString();
        name = in.readString();
        shortDescription = in.readString();
        longDescriptionId = in.readString();
        // GeoShape is Parcelable and needs its own class loader to be rebuilt, while BoundingBox
        // goes through Java serialization. Each read must stay paired with the matching
        // writeParcelable or writeSerializable call.
        geoShape = in.readParcelable(GeoShape.class.getClassLoader());
        boundingBox = (BoundingBox) in.readSerializable();
        timezone = in.readString();
        language = in.readString();
        currency = in.readString();
        highlightCollectionId = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads back as true.
        transitMapAvailable = in.readByte() != 0;
        imageUrl = in.readString();
        cropDetails = in.readString();
        imageStrapline = in.readString();
        continentName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(shortDescription);
        dest.writeString(longDescriptionId);
        dest.writeParcelable(geoShape, flags);
        dest.writeSerializable(boundingBox);
        dest.writeString(timezone);
        dest.writeString(language);
        dest.writeString(currency);
        dest.writeString(highlightCollectionId);
        dest.writeByte(transitMapAvailable ? (byte) 1 : (byte) 0);
        dest.writeString(imageUrl);
        dest.writeString(cropDetails);
        dest.writeString(imageStrapline);
        dest.writeString(continentName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    /**
     * Gives the same id as getMapPackageId for this city's bounding box, or null when there is
     * none.
     */
    public String getRenvinorCityBoundingBox() {
        return getMapPackageId(boundingBox);
    }

    /**
     * A null imageUrl gives null. A null or empty cropDetails gives an uncropped url at the
     * requested width.
     */
    public String getImageUrlForWidth(int width) {
        return Image.getImageUrlForWidth(imageUrl, cropDetails, width);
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

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescriptionId() {
        return longDescriptionId;
    }

    public void setLongDescriptionId(String longDescriptionId) {
        this.longDescriptionId = longDescriptionId;
    }

    public GeoShape getGeoShape() {
        return geoShape;
    }

    public void setGeoShape(GeoShape geoShape) {
        this.geoShape = geoShape;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getHighlightCollectionId() {
        return highlightCollectionId;
    }

    public void setHighlightCollectionId(String highlightCollectionId) {
        this.highlightCollectionId = highlightCollectionId;
    }

    public boolean isTransitMapAvailable() {
        return transitMapAvailable;
    }

    /**
     * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setTransitMapAvailable(Boolean transitMapAvailable) {
        this.transitMapAvailable = transitMapAvailable;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCropDetails(String cropDetails) {
        this.cropDetails = cropDetails;
    }

    public String getImageStrapline() {
        return imageStrapline;
    }

    public void setImageStrapline(String imageStrapline) {
        this.imageStrapline = imageStrapline;
    }

    public void setContinentName(String continentName) {
        this.continentName = continentName;
    }
}
