/*
 * A Parcelable country holding its id, its name and the names of its cities. The list is kept by
 * reference rather than copied, so whoever builds the model can still add cities to it. Parcelling
 * writes the two strings and then the string list, and reading uses the same order.
 */
package com.taltator.guidesdatasource.cities.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A country of a continent with the names of its cities.
 */
public class CountryModel implements Parcelable {

    private final String countryId;
    private final String countryName;
    private final List<String> cityNames;

    /**
     * Stores the given list itself; CountryCityRegionViewModel relies on this when it appends
     * cities after building the model.
     */
    public CountryModel(String countryId, String countryName, List<String> cityNames) {
        this.countryId = countryId;
        this.countryName = countryName;
        this.cityNames = cityNames;
    }

    /**
     * Reads the fields in writeToParcel's order: id, name, then the city names.
     */
    protected CountryModel(Parcel in) {
        countryId = in.readString();
        countryName = in.readString();
        // readStringList fills a list it is given, so a new ArrayList is created here first.
        cityNames = new ArrayList<>();
        in.readStringList(cityNames);
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public List<String> getCityNames() {
        return cityNames;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryId);
        dest.writeString(countryName);
        dest.writeStringList(cityNames);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this static field to rebuild CountryModel instances from a parcel.
     */
    public static final Creator<CountryModel> CREATOR = new Creator<CountryModel>() {
        @Override
        public CountryModel createFromParcel(Parcel in) {
            return new CountryModel(in);
        }

        @Override
        public CountryModel[] newArray(int size) {
            return new CountryModel[size];
        }
    };
}
