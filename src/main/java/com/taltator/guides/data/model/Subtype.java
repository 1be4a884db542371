/*
 * Describes one POI subtype (its name, parent type, icon and POI count) and carries it across
 * Android parcels, including inside a Poi's subtype list. Identity rests on the id alone, and the
 * string form is the name, so anything that prints a Subtype shows its name. It is filled through
 * setters, and count unboxes from an Integer into an int.
 */
package com.taltator.guides.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A subtype of a POI type (e.g. "Museum" under "Sights"); count is the number of POIs that carry it.
 * Two subtypes are equal when their ids are.
 */
public class Subtype implements Parcelable {
    private String id;
    private String name;
    private String typeId;
    private String typeName;
    private int count;
    private String iconId;

    public Subtype() {
    }

    /**
     * The six fields are read back in the order writeToParcel writes them; the two methods must
     * change together.
     */
    protected Subtype(Parcel in) {
        id = in.readString();
        name = in.readString();
        typeId = in.readString();
        typeName = in.readString();
        count = in.readInt();
        iconId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(typeId);
        dest.writeString(typeName);
        dest.writeInt(count);
        dest.writeString(iconId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Subtype> CREATOR = new Creator<Subtype>() {
        @Override
        public Subtype createFromParcel(Parcel in) {
            return new Subtype(in);
        }

        @Override
        public Subtype[] newArray(int size) {
            return new Subtype[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Subtype)) {
            return false;
        }
        // Only matching ids make two subtypes equal; a null id equals nothing except the same
        // reference.
        return id != null && id.equals(((Subtype) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Returns the bare name, which may be null when setName was never called.
     */
    @Override
    public String toString() {
        return name;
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

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getCount() {
        return count;
    }

    /**
     * Unboxes into the int field, so passing null throws NullPointerException.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }
}
