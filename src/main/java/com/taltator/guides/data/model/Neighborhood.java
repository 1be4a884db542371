/*
 * Carries a city neighborhood (its name, texts, outline shape and the ids of its long description
 * and highlight collection) through search results and across Android parcels. As a search result
 * it shows its name as title and its short description as subtitle, and it has no image. It is
 * filled through setters, written out by writeToParcel and rebuilt by CREATOR, which reads the
 * same eight fields back in the same order.
 */
package com.taltator.guides.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltator.guides.common.pojo.GeoShape;
import com.taltator.guides.common.pojo.SearchResult;

/**
 * A neighborhood of a city with its outline and texts.
 */
public class Neighborhood implements SearchResult {
    private String id;
    private String name;
    private String shortDescription;
    private String longDescriptionId;
    private GeoShape geoShape;
    private String gettingThere;
    private String topTips;
    private String highlightCollectionId;

    public Neighborhood() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later value into the wrong field.
     */
    protected Neighborhood(Parcel in) {
        id = in.readString();
        name = in.readString();
        shortDescription = in.readString();
        longDescriptionId = in.readString();
        geoShape = in.readParcelable(GeoShape.class.getClassLoader());
        gettingThere = in.readString();
        topTips = in.readString();
        highlightCollectionId = in.readString();
    }

    /**
     * The shape goes through writeParcelable, so the reading side must pass a class loader that
     * can find GeoShape, as the constructor does.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(shortDescription);
        dest.writeString(longDescriptionId);
        dest.writeParcelable(geoShape, flags);
        dest.writeString(gettingThere);
        dest.writeString(topTips);
        dest.writeString(highlightCollectionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to unparcel the class, so it must keep
     * this name and stay static.
     */
    public static final Creator<Neighborhood> CREATOR = new Creator<Neighborhood>() {
        @Override
        public Neighborhood createFromParcel(Parcel in) {
            return new Neighborhood(in);
        }

        @Override
        public Neighborhood[] newArray(int size) {
            return new Neighborhood[size];
        }
    };

    /**
     * Neighborhood results carry no picture, so both image getters answer null and the search list
     * has to cope with a missing image.
     */
    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getImageUrlForWidth(int width) {
        return null;
    }

    @Override
    public String getTitle() {
        return name;
    }

    /**
     * The short description doubles as the search subtitle; it is null until setShortDescription
     * is called.
     */
    @Override
    public String getSubtitle() {
        return shortDescription;
    }

    @Override
    public int getSearchResultType() {
        return SEARCH_RESULT_NEIGHBORHOOD;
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

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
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

    public void setGettingThere(String gettingThere) {
        this.gettingThere = gettingThere;
    }

    public void setTopTips(String topTips) {
        this.topTips = topTips;
    }

    public void setHighlightCollectionId(String highlightCollectionId) {
        this.highlightCollectionId = highlightCollectionId;
    }
}
