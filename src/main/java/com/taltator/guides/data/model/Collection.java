/*
 * Models a curated POI list of a city and presents it as a search result. SearchResult's title,
 * subtitle, type and image come from name, category, a fixed collection type and the optional
 * Image. The Parcel constructor reads fields in the order writeToParcel writes them. The image
 * travels through writeValue and readValue, which carry a Serializable object or a null.
 */
package com.taltator.guides.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltator.guides.common.pojo.SearchResult;

/**
 * A curated list of POIs of a city (e.g. "Top choices"), with the image of one of its POIs.
 */
public class Collection implements SearchResult {
    private String id;
    private String name;
    private int count;
    private String category;
    private int priority;
    private String cityId;
    private String type;
    private Image image;

    public Collection() {
    }

    protected Collection(Parcel in) {
        id = in.readString();
        name = in.readString();
        count = in.readInt();
        category = in.readString();
        priority = in.readInt();
        cityId = in.readString();
        type = in.readString();
        // readValue needs Image's class loader to rebuild the serialized image, and a null written
        // by writeValue reads back as null.
        image = (Image) in.readValue(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeString(category);
        dest.writeInt(priority);
        dest.writeString(cityId);
        dest.writeString(type);
        dest.writeValue(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Collection> CREATOR = new Creator<Collection>() {
        @Override
        public Collection createFromParcel(Parcel in) {
            return new Collection(in);
        }

        @Override
        public Collection[] newArray(int size) {
            return new Collection[size];
        }
    };

    @Override
    public String getImageUrl() {
        // Null when the collection has no image, so callers must handle a null url.
        return image != null ? image.getUrl() : null;
    }

    @Override
    public String getImageUrlForWidth(int width) {
        // Asks for the "1440x576" crop. When the image has no crop of that type, the result is the
        // whole image at that width: url "img/a.jpg" and width 720 give "img/a.jpg?width=720".
        // When several crops match, the last one in the list wins.
        return image != null ? image.getImageUrlForWidth(width, "1440x576") : null;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSubtitle() {
        return category;
    }

    @Override
    public int getSearchResultType() {
        return SEARCH_RESULT_COLLECTION;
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

    public int getCount() {
        return count;
    }

    /**
     * Unboxes the Integer, so a null count throws NullPointerException; the same holds for
     * setPriority.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
