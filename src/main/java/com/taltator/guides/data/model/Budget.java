/*
 * Holds a city's daily costs as two parallel lists, section headers and section lines, matched by
 * index, and carries them across a Parcel. Callers build it by calling addSectionHeader and
 * addSection in the same order. Nothing checks that the two lists stay the same length.
 */
package com.taltator.guides.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The daily costs of a city: section headers and, at the same index, each section's lines.
 */
public class Budget implements Parcelable {
    private final ArrayList<String> sectionHeaders = new ArrayList<>();
    private final ArrayList<ArrayList<String>> sections = new ArrayList<>();

    public Budget() {
    }

    /**
     * Reads in the order writeToParcel writes: the header list, then a count, then that many line
     * lists. readStringList fills the existing final field in place.
     */
    protected Budget(Parcel in) {
        in.readStringList(sectionHeaders);
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            sections.add(in.createStringArrayList());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(sectionHeaders);
        // The section count goes first so the constructor knows how many line lists to read back.
        dest.writeInt(sections.size());
        for (ArrayList<String> section : sections) {
            dest.writeStringList(section);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Budget> CREATOR = new Creator<Budget>() {
        @Override
        public Budget createFromParcel(Parcel in) {
            return new Budget(in);
        }

        @Override
        public Budget[] newArray(int size) {
            return new Budget[size];
        }
    };

    public void addSectionHeader(String header) {
        sectionHeaders.add(header);
    }

    public void addSection(ArrayList<String> section) {
        sections.add(section);
    }

    /**
     * Returns the live list, so changes through it alter this budget.
     */
    public ArrayList<String> getSectionHeaders() {
        return sectionHeaders;
    }

    public ArrayList<ArrayList<String>> getSections() {
        return sections;
    }
}
