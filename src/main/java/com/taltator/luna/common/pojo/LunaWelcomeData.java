/*
 * Carries the e-mail and password that prefill the sign-in form, parceled as two strings in a
 * fixed order.
 */
package com.taltator.luna.common.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the sign-in form starts with: an e-mail and a password (either may be empty).
 */
public class LunaWelcomeData implements Parcelable {

  private final String email;
  private final String password;

  public LunaWelcomeData(String email, String password) {
    this.email = email;
    this.password = password;
  }

  /**
   * Reads the e-mail first, then the password, the same order writeToParcel uses. Swapping either
   * side would swap the two values.
   */
  private LunaWelcomeData(Parcel in) {
    email = in.readString();
    password = in.readString();
  }

  public String getEmail() {
    return email;
  }

  public String getPassword() {
    return password;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(email);
    dest.writeString(password);
  }

  public static final Parcelable.Creator<LunaWelcomeData> CREATOR = new Parcelable.Creator<LunaWelcomeData>() {
    @Override
    public LunaWelcomeData createFromParcel(Parcel in) {
      return new LunaWelcomeData(in);
    }

    @Override
    public LunaWelcomeData[] newArray(int size) {
      return new LunaWelcomeData[size];
    }
  };
}
