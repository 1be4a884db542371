/*
 * Holds a shape's geometry as Gson fills it from JSON. It travels through a Parcel as one JSON
 * string, so the four-level nested lists need no parceling code of their own.
 */
package com.taltator.guides.common.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * The outline of a city or neighborhood, read from the geoShape JSON: a GeoJSON MultiPolygon
 * ({"geometry":{"type":"MultiPolygon","coordinates":[[[[lon,lat],...]]]}}), points as Floats.
 */
public class GeoShape implements Parcelable {
    private Geometry geometry;

    public static class Geometry {
        private String type;
        /**
         * From outer to inner: a list of polygons, each a list of rings, each a list of positions,
         * each a list of numbers.
         */
        private List<List<List<List<Float>>>> coordinates;

        public List<List<List<List<Float>>>> getCoordinates() {
            return coordinates;
        }
    }

    protected GeoShape(Parcel in) {
        // Must read the single string that writeToParcel writes; a new Gson is built for each
        // conversion.
        geometry = new Gson().fromJson(in.readString(), Geometry.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(geometry));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GeoShape> CREATOR = new Creator<GeoShape>() {
        @Override
        public GeoShape createFromParcel(Parcel in) {
            return new GeoShape(in);
        }

        @Override
        public GeoShape[] newArray(int size) {
            return new GeoShape[size];
        }
    };

    public Geometry getGeometry() {
        return geometry;
    }
}
