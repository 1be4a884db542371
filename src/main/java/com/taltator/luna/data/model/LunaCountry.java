/*
 * Country record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. Two countries count as equal when they share an id, whatever their other fields
 * hold.
 */
package com.taltator.luna.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LunaCountry implements Parcelable {

    /**
     * Expose takes effect only when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. Otherwise every field is mapped by its SerializedName
     * alone.
     */
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("iso_3166_alpha_2")
    private String iso31662Alpha2;
    @Expose
    @SerializedName("iso_3166_alpha_3")
    private String iso31662Alpha3;
    @Expose
    @SerializedName("iso_3166_numeric")
    private String iso31662Numeric;
    @Expose
    @SerializedName("iso_3166_name")
    private String iso31662Name;
    /**
     * This id is the only field that equals and hashCode use.
     */
    @Expose
    @SerializedName("id")
    private int countryId;
    @Expose
    @SerializedName("forum_id")
    private int forumId;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("region")
    private String region;
    @Expose
    @SerializedName("atlas_name")
    private String atlasName;
    @Expose
    @SerializedName("ordering")
    private int ordering;
    @Expose
    @SerializedName("hidden_from_registration")
    private boolean hiddenFromRegistration;

    public String getName() {
        return name;
    }

    public String getIso31662Alpha2() {
        return iso31662Alpha2;
    }

    public int getOrdering() {
        return ordering;
    }

    public boolean isHiddenFromRegistration() {
        return hiddenFromRegistration;
    }

    /**
     * Returns only the name, so the result is null when the JSON had no name.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Implemented to use Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes this country to a parcel
     *
     * @param parcel Parcelable object
     * @param i      integer value
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here must match the read order in the private Parcel constructor
        // exactly. A field added to one and not the other shifts every later value.
        parcel.writeString(name);
        parcel.writeString(iso31662Alpha2);
        parcel.writeString(iso31662Alpha3);
        parcel.writeString(iso31662Numeric);
        parcel.writeString(iso31662Name);
        parcel.writeInt(countryId);
        parcel.writeInt(forumId);
        parcel.writeString(slug);
        parcel.writeString(region);
        parcel.writeString(atlasName);
        parcel.writeInt(ordering);
        // Parcel has no boolean writer here, so the flag is stored as a byte, 1 or 0, and read
        // back as true for any nonzero byte.
        parcel.writeByte((byte) (hiddenFromRegistration ? 1 : 0));
    }

    /**
     * Leaves every field at null, 0 or false. Gson then fills in whichever fields the JSON
     * contains.
     */
    public LunaCountry() {
        super();
    }

    /**
     * Creates a country from a parcel
     *
     * @param parcel Parcelable object
     */
    private LunaCountry(Parcel parcel) {
        this.name = parcel.readString();
        this.iso31662Alpha2 = parcel.readString();
        this.iso31662Alpha3 = parcel.readString();
        this.iso31662Numeric = parcel.readString();
        this.iso31662Name = parcel.readString();
        this.countryId = parcel.readInt();
        this.forumId = parcel.readInt();
        this.slug = parcel.readString();
        this.region = parcel.readString();
        this.atlasName = parcel.readString();
        this.ordering = parcel.readInt();
        this.hiddenFromRegistration = parcel.readByte() != 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<LunaCountry> CREATOR
            = new Parcelable.Creator<LunaCountry>() {
        public LunaCountry createFromParcel(Parcel in) {
            return new LunaCountry(in);
        }

        public LunaCountry[] newArray(int size) {
            return new LunaCountry[size];
        }
    };

    /**
     * Define Equals method for comparing two LunaCountry
     * @param other object to compare with
     * @return true if other is a LunaCountry with the same id
     */
    @Override
    public boolean equals(Object other) {
        // Example: two countries with id 7 but different names are equal. Both hash to 7, which
        // keeps equals and hashCode consistent.
        if (this == other) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // LunaCountry.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        LunaCountry that = (LunaCountry) other;

        return countryId == that.countryId;

    }

    @Override
    public int hashCode() {
        return countryId;
    }
}
