/*
 * Describes one POI type of a city (its name, icon, display order and whether it is active) and
 * carries it both as a search result and across Android parcels. As a search result it shows only
 * its name, with no subtitle and no image. Identity rests on the id alone, and its string form is
 * its name. Its boxed setters unbox into primitive fields.
 */
package com.taltator.guides.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltator.guides.common.pojo.SearchResult;

/**
 * A POI type (category) of a city, e.g. "Eating" or "Sights". Two types are equal when their ids are.
 */
public class Type implements SearchResult {
    private String id;
    private String name;
    private boolean activeType;
    private int order;
    private String iconId;

    public Type() {
    }

    /**
     * Reads the five fields in the order writeToParcel writes them; a change on one side must be
     * made on the other.
     */
    protected Type(Parcel in) {
        id = in.readString();
        name = in.readString();
        activeType = in.readByte() != 0;
        order = in.readInt();
        iconId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // The boolean travels as one byte, 1 or 0, and the reading side treats any nonzero byte as
        // true.
        dest.writeByte(activeType ? (byte) 1 : (byte) 0);
        dest.writeInt(order);
        dest.writeString(iconId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Type> CREATOR = new Creator<Type>() {
        @Override
        public Type createFromParcel(Parcel in) {
            return new Type(in);
        }

        @Override
        public Type[] newArray(int size) {
            return new Type[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Type)) {
            return false;
        }
        // Two types are equal only when both carry the same non-null id.
        return id != null && id.equals(((Type) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Returns the plain name, which may be null.
     */
    @Override
    public String toString() {
        return name;
    }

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
     * Types have no secondary line in search results, so the subtitle is always null.
     */
    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public int getSearchResultType() {
        return SEARCH_RESULT_TYPE;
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

    public boolean isActiveType() {
        return activeType;
    }

    /**
     * Unboxes the Boolean, so passing null throws NullPointerException; setOrder behaves the same
     * way.
     */
    public void setActiveType(Boolean activeType) {
        this.activeType = activeType;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }
}
