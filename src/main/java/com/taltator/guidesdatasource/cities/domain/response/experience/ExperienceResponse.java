/*
 * An immutable Parcelable pair of a title and a video page address. Both are written as strings
 * and read back in the same order. ExperienceTourDataModel carries lists of these through
 * ExperienceResponse.CREATOR.
 */
package com.taltator.guidesdatasource.cities.domain.response.experience;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A 360 experience: its title and the address of its video page.
 */
public class ExperienceResponse implements Parcelable {

    private final String title;
    private final String videoUrl;

    public ExperienceResponse(String title, String videoUrl) {
        this.title = title;
        this.videoUrl = videoUrl;
    }

    /**
     * Reads the title and then the video address, matching writeToParcel.
     */
    protected ExperienceResponse(Parcel in) {
        title = in.readString();
        videoUrl = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(videoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passed to readTypedList by ExperienceTourDataModel, so it must keep rebuilding exactly what
     * writeToParcel writes.
     */
    public static final Creator<ExperienceResponse> CREATOR = new Creator<ExperienceResponse>() {
        @Override
        public ExperienceResponse createFromParcel(Parcel in) {
            return new ExperienceResponse(in);
        }

        @Override
        public ExperienceResponse[] newArray(int size) {
            return new ExperienceResponse[size];
        }
    };
}
