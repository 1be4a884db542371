/*
 * Carries the starting user name and country of the sign-up form through a Parcel, with the
 * country nested as its own Parcelable. The no-argument constructor leaves both fields null.
 */
package com.taltator.luna.common.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltator.luna.data.model.LunaCountry;

/**
 * What the sign-up form starts with: a user name and a country (both null when not known).
 */
public class LunaSuccessData implements Parcelable {

  private String username;
  private LunaCountry country;

  public LunaSuccessData() {
  }

  public LunaSuccessData(String username, LunaCountry country) {
    this.username = username;
    this.country = country;
  }

  /**
   * Reads in the order writeToParcel writes: user name, then country. LunaCountry's class loader
   * is passed so its Creator can be found.
   */
  private LunaSuccessData(Parcel in) {
    username = in.readString();
    country = in.readParcelable(LunaCountry.class.getClassLoader());
  }

  public String getUsername() {
    return username;
  }

  public LunaCountry getCountry() {
    return country;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(username);
    // A null country is written as a null entry, and readParcelable turns that back into null.
    dest.writeParcelable(country, flags);
  }

  public static final Parcelable.Creator<LunaSuccessData> CREATOR = new Parcelable.Creator<LunaSuccessData>() {
    @Override
    public LunaSuccessData createFromParcel(Parcel in) {
      return new LunaSuccessData(in);
    }

    @Override
    public LunaSuccessData[] newArray(int size) {
      return new LunaSuccessData[size];
    }
  };
}
