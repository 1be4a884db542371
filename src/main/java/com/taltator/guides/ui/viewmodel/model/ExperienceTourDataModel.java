/*
 * A Parcelable bundle of a ticket URL, an LpActivity and a list of related ExperienceResponse
 * items, so the three can travel together in an Intent or Bundle. writeToParcel writes the string,
 * then the parcelable, then the typed list. The Parcel constructor reads them back in that same
 * order, so both sides must change together.
 */
package com.taltator.guides.ui.viewmodel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltator.guidesdatasource.cities.domain.response.experience.ExperienceResponse;
import com.taltator.lpmodels.bookmarks.LpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * What a 360 experience offers to book: a ticket page, or a bookable activity, and the related
 * experiences.
 */
public class ExperienceTourDataModel implements Parcelable {

    private final String ticketUrl;
    private final LpActivity activity;
    private final List<ExperienceResponse> relatedExperiences;

    public ExperienceTourDataModel(String ticketUrl, LpActivity activity, List<ExperienceResponse> relatedExperiences) {
        this.ticketUrl = ticketUrl;
        this.activity = activity;
        this.relatedExperiences = relatedExperiences;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a mismatch would read the
     * wrong bytes into each field.
     */
    protected ExperienceTourDataModel(Parcel in) {
        ticketUrl = in.readString();
        // LpActivity's class loader is passed because readParcelable has to load the class named
        // in the parcel.
        activity = in.readParcelable(LpActivity.class.getClassLoader());
        // readTypedList fills a list it is given, so a new ArrayList is made here and filled
        // through ExperienceResponse.CREATOR.
        relatedExperiences = new ArrayList<>();
        in.readTypedList(relatedExperiences, ExperienceResponse.CREATOR);
    }

    public String getTicketUrl() {
        return ticketUrl;
    }

    public LpActivity getActivity() {
        return activity;
    }

    public List<ExperienceResponse> getRelatedExperiences() {
        return relatedExperiences;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticketUrl);
        dest.writeParcelable(activity, flags);
        dest.writeTypedList(relatedExperiences);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework looks up this static CREATOR to rebuild instances from a parcel and
     * to make arrays of them.
     */
    public static final Creator<ExperienceTourDataModel> CREATOR = new Creator<ExperienceTourDataModel>() {
        @Override
        public ExperienceTourDataModel createFromParcel(Parcel in) {
            return new ExperienceTourDataModel(in);
        }

        @Override
        public ExperienceTourDataModel[] newArray(int size) {
            return new ExperienceTourDataModel[size];
        }
    };
}
