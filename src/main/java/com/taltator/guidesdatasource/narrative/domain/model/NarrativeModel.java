/*
 * A Parcelable narrative with an id, a name, a description that can be replaced, and a list of
 * sub-narratives that can be replaced. Parcelling must keep a null list distinct from an empty
 * one, so an int flag (1 or 0) goes before the list. Sub-narratives are NarrativeModels too, so
 * writing and reading recurse through writeTypedList and CREATOR as deep as the tree goes.
 */
package com.taltator.guidesdatasource.narrative.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A narrative (an HTML text of a city with a name) and its sub-narratives. A null sub-narrative list
 * means they were not loaded; an empty one that there are none yet (see
 * NarrativeHelper.collectSubNarratives).
 */
public class NarrativeModel implements Parcelable {

    private final String narrativeId;
    private final String name;
    /**
     * Not final, so the description can be set after the model is built.
     */
    private String narrativeDescription;
    /**
     * Not final, so the list can be filled in later; null and empty mean different things, and
     * parcelling keeps them apart.
     */
    private List<NarrativeModel> subNarratives;

    public NarrativeModel(String narrativeId, String name, String narrativeDescription,
            List<NarrativeModel> subNarratives) {
        this.narrativeId = narrativeId;
        this.name = name;
        this.narrativeDescription = narrativeDescription;
        this.subNarratives = subNarratives;
    }

    protected NarrativeModel(Parcel in) {
        narrativeId = in.readString();
        name = in.readString();
        narrativeDescription = in.readString();
        // The flag written by writeToParcel: with 1 a list follows, with 0 nothing follows and
        // subNarratives stays null.
        if (in.readInt() == 1) {
            subNarratives = new ArrayList<>();
            // Each element is read through this class's own CREATOR, so nested sub-narratives are
            // rebuilt recursively.
            in.readTypedList(subNarratives, CREATOR);
        }
    }

    public String getNarrativeId() {
        return narrativeId;
    }

    public String getName() {
        return name;
    }

    public String getNarrativeDescription() {
        return narrativeDescription;
    }

    public void setNarrativeDescription(String narrativeDescription) {
        this.narrativeDescription = narrativeDescription;
    }

    public List<NarrativeModel> getSubNarratives() {
        return subNarratives;
    }

    public void setSubNarratives(List<NarrativeModel> subNarratives) {
        this.subNarratives = subNarratives;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(narrativeId);
        dest.writeString(name);
        dest.writeString(narrativeDescription);
        // For example, a null list writes 0 and nothing more, while an empty list writes 1 and
        // then a size of 0. After reading, the first gives null and the second an empty list.
        dest.writeInt(subNarratives != null ? 1 : 0);
        if (subNarratives != null) {
            dest.writeTypedList(subNarratives);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Also used inside the Parcel constructor to read the sub-narratives.
     */
    public static final Creator<NarrativeModel> CREATOR = new Creator<NarrativeModel>() {
        @Override
        public NarrativeModel createFromParcel(Parcel in) {
            return new NarrativeModel(in);
        }

        @Override
        public NarrativeModel[] newArray(int size) {
            return new NarrativeModel[size];
        }
    };
}
