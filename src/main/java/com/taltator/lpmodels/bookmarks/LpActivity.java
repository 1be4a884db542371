/*
 * Holds a bookable activity's id, title and booking address as three immutable strings and carries
 * them through an Android Parcel, so an instance can be put in an Intent or Bundle. The write and
 * read sides must keep the same order: id, title, then url.
 */
package com.taltator.lpmodels.bookmarks;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bookable activity (tour, ticket): its id, title and the address of its booking page.
 */
public class LpActivity implements Parcelable {

    private final String id;
    private final String title;
    private final String url;

    public LpActivity(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them. Reordering either side would
     * put each value into the wrong field.
     */
    protected LpActivity(Parcel in) {
        id = in.readString();
        title = in.readString();
        url = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so there are no content flags to report.
        return 0;
    }

    /**
     * Android uses this to rebuild single instances and arrays when unparceling.
     */
    public static final Creator<LpActivity> CREATOR = new Creator<LpActivity>() {
        @Override
        public LpActivity createFromParcel(Parcel in) {
            return new LpActivity(in);
        }

        @Override
        public LpActivity[] newArray(int size) {
            return new LpActivity[size];
        }
    };
}
