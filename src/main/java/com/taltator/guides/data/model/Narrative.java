/*
 * Models a city text that nests: each narrative holds a list of sub-narratives of the same type,
 * and parceling recurses through them. The Parcel constructor reads fields in the order
 * writeToParcel writes them, ending with the child list. A whole tree therefore travels in one
 * Parcel.
 */
package com.taltator.guides.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A text of a city (HTML description), with the narratives under it in their order.
 */
public class Narrative implements Parcelable {
    private String id;
    private String name;
    private String description;
    private String parentId;
    /**
     * Kept as given; nothing here sorts subNarratives by this value.
     */
    private int order;
    /**
     * Starts empty, so a narrative without children parcels as an empty list. setSubNarratives
     * replaces it with the caller's own list.
     */
    private List<Narrative> subNarratives = new ArrayList<>();

    public Narrative() {
    }

    protected Narrative(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        parentId = in.readString();
        order = in.readInt();
        // This class's own CREATOR makes createTypedArrayList rebuild each sub-narrative through
        // this same constructor, so the tree comes back depth-first. That matches how
        // writeTypedList wrote it in writeToParcel.
        subNarratives = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(parentId);
        dest.writeInt(order);
        // Each child's writeToParcel writes its own children in turn, so nesting depth is limited
        // only by the Parcel.
        dest.writeTypedList(subNarratives);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Narrative> CREATOR = new Creator<Narrative>() {
        @Override
        public Narrative createFromParcel(Parcel in) {
            return new Narrative(in);
        }

        @Override
        public Narrative[] newArray(int size) {
            return new Narrative[size];
        }
    };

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Unboxes the Integer, so passing null throws NullPointerException.
     */
    public void setOrder(Integer order) {
        this.order = order;
    }

    public List<Narrative> getSubNarratives() {
        return subNarratives;
    }

    public void setSubNarratives(List<Narrative> subNarratives) {
        this.subNarratives = subNarratives;
    }
}
