/*
 * Describes one point of interest with its texts, position, contact lists, prices, type, image and
 * subtypes, and carries it through search results, Android parcels and Branch content objects. It
 * is filled through setters, with boxed number setters that unbox into primitive fields, and
 * parcelled by writeToParcel and the Parcel constructor in one fixed field order. Identity rests
 * on the id alone, so equals and hashCode treat two POIs with the same id as one, whatever their
 * other fields.
 */
package com.taltator.guides.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltator.guides.common.pojo.SearchResult;

import java.util.ArrayList;
import java.util.List;

import io.branch.indexing.BranchUniversalObject;

/**
 * A point of interest of a city, as read from the city database. Two POIs are equal when their ids are.
 */
public class Poi implements SearchResult {
    private String id;
    private String name;
    private String shortDescription;
    private String longDescription;
    private float lat;
    private float lon;
    private String url;
    /**
     * Starts as an empty list, like the phone numbers and subtypes below, so a freshly made POI
     * can be iterated before any setter runs.
     */
    private List<String> emails = new ArrayList<>();
    private String hours;
    private List<String> phoneNumbers = new ArrayList<>();
    private String price;
    private int priceTier;
    private String streetAddress;
    private String transport;
    private String cityId;
    private int neighborhoodId;
    private String type;
    private String typeIconId;
    private String bestOf;
    private String bestOfCategory;
    private int priority;
    private String imageUrl;
    private String cropDetails;
    /**
     * Kept as an int and read as a flag by isTopChoice, where only the value 1 counts as true.
     */
    private int isTopChoice;
    private boolean isFavorite;
    private List<Subtype> subtypes = new ArrayList<>();

    public Poi() {
    }

    public Poi(String id) {
        this.id = id;
    }

    /**
     * Must read exactly the sequence writeToParcel writes, field for field and type for type; a
     * mismatch shifts every later value into the wrong field.
     */
    protected Poi(Parcel in) {
        id = in.readString();
        name = in.readString();
        shortDescription = in.readString();
        longDescription = in.readString();
        lat = in.readFloat();
        lon = in.readFloat();
        url = in.readString();
        emails = in.createStringArrayList();
        hours = in.readString();
        phoneNumbers = in.createStringArrayList();
        price = in.readString();
        priceTier = in.readInt();
        streetAddress = in.readString();
        transport = in.readString();
        cityId = in.readString();
        neighborhoodId = in.readInt();
        type = in.readString();
        typeIconId = in.readString();
        bestOf = in.readString();
        bestOfCategory = in.readString();
        priority = in.readInt();
        imageUrl = in.readString();
        cropDetails = in.readString();
        isTopChoice = in.readInt();
        // The favorite flag travels as a byte, so any nonzero byte reads back as true.
        isFavorite = in.readByte() != 0;
        // Rebuilds each subtype through Subtype.CREATOR, matching the writeTypedList call that
        // wrote them.
        subtypes = in.createTypedArrayList(Subtype.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(shortDescription);
        dest.writeString(longDescription);
        dest.writeFloat(lat);
        dest.writeFloat(lon);
        dest.writeString(url);
        dest.writeStringList(emails);
        dest.writeString(hours);
        dest.writeStringList(phoneNumbers);
        dest.writeString(price);
        dest.writeInt(priceTier);
        dest.writeString(streetAddress);
        dest.writeString(transport);
        dest.writeString(cityId);
        dest.writeInt(neighborhoodId);
        dest.writeString(type);
        dest.writeString(typeIconId);
        dest.writeString(bestOf);
        dest.writeString(bestOfCategory);
        dest.writeInt(priority);
        dest.writeString(imageUrl);
        dest.writeString(cropDetails);
        dest.writeInt(isTopChoice);
        dest.writeByte(isFavorite ? (byte) 1 : (byte) 0);
        dest.writeTypedList(subtypes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel in) {
            return new Poi(in);
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };

    /**
     * Compares ids only: new Poi("7") equals another new Poi("7") even if their names differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Poi)) {
            return false;
        }
        // A null id never matches another object, not even another POI with a null id; only the
        // same reference counts as equal then.
        return id != null && id.equals(((Poi) o).id);
    }

    /**
     * Hashes the id alone so it agrees with equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Passes the stored image URL and crop details to the Image helper and returns whatever URL it
     * builds for the width.
     */
    @Override
    public String getImageUrlForWidth(int width) {
        return Image.getImageUrlForWidth(imageUrl, cropDetails, width);
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSubtitle() {
        return type;
    }

    @Override
    public int getSearchResultType() {
        return SEARCH_RESULT_POI;
    }

    /**
     * The POI as a Branch content object, so views and shares of it can be listed.
     */
    public BranchUniversalObject getBranchUniversalObject() {
        // The canonical identifier joins "poi/" and the id, so id "42" gives "poi/42", and the
        // city id goes along as metadata.
        return new BranchUniversalObject()
                .setCanonicalIdentifier("poi/" + id)
                .setTitle(name)
                .setContentDescription(shortDescription)
                .addContentMetadata("cityId", cityId);
    }

    /**
     * The subtypes' names, comma separated; "" when the POI has none.
     */
    public String getSubtypesText() {
        // Two subtypes named "Museum" and "Gallery" give "Museum, Gallery"; one subtype gives just
        // its name.
        StringBuilder text = new StringBuilder();
        for (Subtype subtype : subtypes) {
            // The separator is added only before the second and later names, so the text never
            // starts or ends with a comma.
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(subtype.getName());
        }
        return text.toString();
    }

    public void setSubtypes(List<Subtype> subtypes) {
        this.subtypes = subtypes;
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

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public float getLat() {
        return lat;
    }

    /**
     * Takes a boxed Float and unboxes it into the float field, so passing null throws
     * NullPointerException; the other boxed setters behave the same.
     */
    public void setLat(Float lat) {
        this.lat = lat;
    }

    public float getLon() {
        return lon;
    }

    public void setLon(Float lon) {
        this.lon = lon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getEmails() {
        return emails;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(List<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPriceTier() {
        return priceTier;
    }

    public void setPriceTier(Integer priceTier) {
        this.priceTier = priceTier;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getTransport() {
        return transport;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getNeighborhoodId() {
        return neighborhoodId;
    }

    public void setNeighborhoodId(Integer neighborhoodId) {
        this.neighborhoodId = neighborhoodId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeIconId() {
        return typeIconId;
    }

    public void setTypeIconId(String typeIconId) {
        this.typeIconId = typeIconId;
    }

    public String getBestOf() {
        return bestOf;
    }

    public void setBestOf(String bestOf) {
        this.bestOf = bestOf;
    }

    public String getBestOfCategory() {
        return bestOfCategory;
    }

    public void setBestOfCategory(String bestOfCategory) {
        this.bestOfCategory = bestOfCategory;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCropDetails(String cropDetails) {
        this.cropDetails = cropDetails;
    }

    /**
     * A stored 1 gives true; 0, 2 or any other value gives false.
     */
    public boolean isTopChoice() {
        return isTopChoice == 1;
    }

    /**
     * Unboxing means a null argument throws NullPointerException instead of clearing the flag.
     */
    public void setIsTopChoice(Integer isTopChoice) {
        this.isTopChoice = isTopChoice;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
