/*
 * Holds the name, description and web address of a city's sponsor as an immutable Parcelable, so
 * it can be passed whole between Android components. The fields are fixed by the constructor, and
 * writeToParcel and the Parcel constructor carry them in one fixed order: name, description, url.
 */
package com.taltator.guides.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sponsor of a city's content as its detail page shows it: name, description and web address.
 */
public class SponsorDetailModel implements Parcelable {

    private final String name;
    private final String description;
    private final String url;

    public SponsorDetailModel(String name, String description, String url) {
        this.name = name;
        this.description = description;
        this.url = url;
    }

    /**
     * Reads the three strings back in the same order writeToParcel writes them; swapping two lines
     * would swap the shown name and description.
     */
    protected SponsorDetailModel(Parcel in) {
        name = in.readString();
        description = in.readString();
        url = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when it unparcels the class.
     */
    public static final Creator<SponsorDetailModel> CREATOR = new Creator<SponsorDetailModel>() {
        @Override
        public SponsorDetailModel createFromParcel(Parcel in) {
            return new SponsorDetailModel(in);
        }

        @Override
        public SponsorDetailModel[] newArray(int size) {
            return new SponsorDetailModel[size];
        }
    };
}
