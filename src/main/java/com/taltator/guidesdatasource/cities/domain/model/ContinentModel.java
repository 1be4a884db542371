/*
 * An immutable Parcelable holding a continent's id and name, written and read back as two strings
 * in the same order. CountryCityRegionViewModel passes the id as the query parameter that selects
 * the continent's countries.
 */
package com.taltator.guidesdatasource.cities.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A continent (a region of the city list): its id and name.
 */
public class ContinentModel implements Parcelable {

    private final String continentId;
    private final String continentName;

    public ContinentModel(String continentId, String continentName) {
        this.continentId = continentId;
        this.continentName = continentName;
    }

    /**
     * Reads the id and then the name, the same order writeToParcel uses.
     */
    protected ContinentModel(Parcel in) {
        continentId = in.readString();
        continentName = in.readString();
    }

    /**
     * Bound as the Country.continentId parameter in CountryCityRegionViewModel.loadCountries.
     */
    public String getContinentId() {
        return continentId;
    }

    public String getContinentName() {
        return continentName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(continentId);
        dest.writeString(continentName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the framework to rebuild a ContinentModel from a parcel.
     */
    public static final Creator<ContinentModel> CREATOR = new Creator<ContinentModel>() {
        @Override
        public ContinentModel createFromParcel(Parcel in) {
            return new ContinentModel(in);
        }

        @Override
        public ContinentModel[] newArray(int size) {
            return new ContinentModel[size];
        }
    };
}
