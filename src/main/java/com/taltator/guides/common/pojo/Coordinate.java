/*
 * An immutable latitude/longitude pair that can travel in Intents and Bundles as a Parcelable. It
 * is written as two doubles and rebuilt through CREATOR.
 */
package com.taltator.guides.common.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A WGS84 point, latitude and longitude.
 */
public class Coordinate implements Parcelable {
    private final double lat;
    private final double lng;

    public Coordinate(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Reads lat, then lng, in the order writeToParcel writes them; swapping either side swaps the
     * coordinates.
     */
    protected Coordinate(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to rebuild Coordinates, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<Coordinate> CREATOR = new Creator<Coordinate>() {
        @Override
        public Coordinate createFromParcel(Parcel in) {
            return new Coordinate(in);
        }

        @Override
        public Coordinate[] newArray(int size) {
            return new Coordinate[size];
        }
    };

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
