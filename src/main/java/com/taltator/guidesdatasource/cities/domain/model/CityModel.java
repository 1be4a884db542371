/*
 * An immutable Parcelable holding a city's id, name and continent name. writeToParcel writes the
 * three strings, and the Parcel constructor reads them back in the same order. CREATOR rebuilds
 * instances from that parcel.
 */
package com.taltator.guidesdatasource.cities.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city as the newer screens receive it (extra "extra:city"): its id, name and the name of its
 * continent.
 */
public class CityModel implements Parcelable {

    private final String cityId;
    private final String name;
    private final String continentName;

    public CityModel(String cityId, String name, String continentName) {
        this.cityId = cityId;
        this.name = name;
        this.continentName = continentName;
    }

    /**
     * Must read the strings in the order writeToParcel writes them (id, name, continent name);
     * swapping one side alone would mix the fields up.
     */
    protected CityModel(Parcel in) {
        cityId = in.readString();
        name = in.readString();
        continentName = in.readString();
    }

    public String getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public String getContinentName() {
        return continentName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityId);
        dest.writeString(name);
        dest.writeString(continentName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by the framework through this static field to rebuild a CityModel from a parcel, or to
     * make an array of them.
     */
    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel in) {
            return new CityModel(in);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };
}
