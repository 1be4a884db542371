/*
 * Models a city as listed among all cities, downloaded or not, with extra list state in
 * downloadState and progress. Like City, it parcels field by field in a fixed order that the
 * Parcel constructor must mirror. It reuses City's map package id and Image's sized-url helper, so
 * the same data gives the same ids and urls in both types. It also builds a Branch content object
 * from the id, name and short description.
 */
package com.taltator.guides.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltator.guides.common.pojo.BoundingBox;

import io.branch.indexing.BranchUniversalObject;

/**
 * A city of the cities list (cities.db), downloaded or not; its download state and progress are kept
 * while the list shows it.
 */
public class NavCity implements Parcelable {

    /**
     * Each state carries an int code equal to its declared position. Parceling stores the ordinal,
     * not the code, so reordering the constants changes how already-parceled values read back.
     */
    public enum DownloadState {
        NOT_DOWNLOADED(0), DOWNLOADED(1), DOWNLOADING(2);

        private final int download_state;

        DownloadState(int downloadState) {
            this.download_state = downloadState;
        }

        public int getDownload_state() {
            return download_state;
        }
    }

    private String id;
    private String name;
    private String shortDescription;
    private NavCountry country;
    private NavContinent continent;
    private BoundingBox boundingBox;
    private boolean downloadable;
    private String timezone;
    private String language;
    private String currency;
    private String imageUrl;
    private String cropDetails;
    private boolean hasTransitMap;
    /**
     * A new city starts NOT_DOWNLOADED with progress 0 until a setter changes them.
     */
    private DownloadState downloadState = DownloadState.NOT_DOWNLOADED;
    private int progress;

    public NavCity() {
    }

    protected NavCity(Parcel in) {
        id = in.readString();
        name = in.readString();
        shortDescription = in.readString();
        // NavCountry and NavContinent go through Java serialization, so reading returns new
        // objects, and the casts must match the types that were written.
        country = (NavCountry) in.readSerializable();
        continent = (NavContinent) in.readSerializable();
        boundingBox = (BoundingBox) in.readSerializable();
        downloadable = in.readByte() != 0;
        timezone = in.readString();
        language = in.readString();
        currency = in.readString();
        imageUrl = in.readString();
        cropDetails = in.readString();
        hasTransitMap = in.readByte() != 0;
        // The ordinal written by writeToParcel indexes values(): DOWNLOADING writes 2 and reads
        // back as values()[2]. An int outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        downloadState = DownloadState.values()[in.readInt()];
        progress = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(shortDescription);
        dest.writeSerializable(country);
        dest.writeSerializable(continent);
        dest.writeSerializable(boundingBox);
        dest.writeByte(downloadable ? (byte) 1 : (byte) 0);
        dest.writeString(timezone);
        dest.writeString(language);
        dest.writeString(currency);
        dest.writeString(imageUrl);
        dest.writeString(cropDetails);
        dest.writeByte(hasTransitMap ? (byte) 1 : (byte) 0);
        // Writes the ordinal rather than getDownload_state; the two match only while the declared
        // order agrees with the codes.
        dest.writeInt(downloadState.ordinal());
        dest.writeInt(progress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NavCity> CREATOR = new Creator<NavCity>() {
        @Override
        public NavCity createFromParcel(Parcel in) {
            return new NavCity(in);
        }

        @Override
        public NavCity[] newArray(int size) {
            return new NavCity[size];
        }
    };

    /**
     * The city as a Branch content object, so views of it can be listed.
     */
    public BranchUniversalObject getBranchUniversalObject() {
        // The canonical identifier is "city/" plus the id, so id "42" gives "city/42", and a null
        // id gives "city/null". Title and description come from name and shortDescription.
        return new BranchUniversalObject()
                .setCanonicalIdentifier("city/" + id)
                .setTitle(name)
                .setContentDescription(shortDescription);
    }

    public String getRenvinorCityBoundingBox() {
        // Uses City's package-private helper, so both types produce the same "bbox(...)" id; null
        // when boundingBox is null.
        return City.getMapPackageId(boundingBox);
    }

    public String getImageUrlForWidth(int width) {
        // A null imageUrl gives null. "img/a.jpg" at width 480 gives "img/a.jpg?width=480" with no
        // crop, or "img/a.jpg?width=480&crop=c1" with cropDetails "c1".
        return Image.getImageUrlForWidth(imageUrl, cropDetails, width);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public NavCountry getCountry() {
        return country;
    }

    public void setCountry(NavCountry country) {
        this.country = country;
    }

    public NavContinent getContinent() {
        return continent;
    }

    public void setContinent(NavContinent continent) {
        this.continent = continent;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    /**
     * Unboxes the Boolean, so null throws NullPointerException; setHasTransitMap does the same.
     */
    public void setDownloadable(Boolean downloadable) {
        this.downloadable = downloadable;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCropDetails(String cropDetails) {
        this.cropDetails = cropDetails;
    }

    public boolean hasTransitMap() {
        return hasTransitMap;
    }

    public void setHasTransitMap(Boolean hasTransitMap) {
        this.hasTransitMap = hasTransitMap;
    }

    public DownloadState getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(DownloadState downloadState) {
        this.downloadState = downloadState;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }
}
