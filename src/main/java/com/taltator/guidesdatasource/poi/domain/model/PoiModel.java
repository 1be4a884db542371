/*
 * An immutable Parcelable POI holding an id, a name and a position in latitude and longitude.
 * writeToParcel writes the two strings and then the two doubles, and the Parcel constructor reads
 * them in that same order. CREATOR rebuilds instances for the framework.
 */
package com.taltator.guidesdatasource.poi.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A POI as the newer screens show it: id, name and position.
 */
public class PoiModel implements Parcelable {

    private final String poiId;
    private final String name;
    private final double latitude;
    private final double longitude;

    public PoiModel(String poiId, String name, double latitude, double longitude) {
        this.poiId = poiId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Reads the strings first and then latitude before longitude; swapping the doubles on one side
     * alone would move the point without any error.
     */
    protected PoiModel(Parcel in) {
        poiId = in.readString();
        name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public String getPoiId() {
        return poiId;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: id, name, latitude, longitude.
        dest.writeString(poiId);
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the framework to rebuild a PoiModel from a parcel and to make arrays of them.
     */
    public static final Creator<PoiModel> CREATOR = new Creator<PoiModel>() {
        @Override
        public PoiModel createFromParcel(Parcel in) {
            return new PoiModel(in);
        }

        @Override
        public PoiModel[] newArray(int size) {
            return new PoiModel[size];
        }
    };
}
