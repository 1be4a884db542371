package com.taltator.guides.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A phrasebook as read (Gson) from a downloaded language pack's {@code <lang>/<lang>.json}: chapters of
 * sections of phrases, each phrase with its renderings in the target language.
 */
public class Language {

    public static class LanguageDataSchema {
        private String name;
        private String productIdentifier;
        private List<Chapter> chapters = new ArrayList<>();

        public String getName() {
            return name;
        }

        public String getProductIdentifier() {
            return productIdentifier;
        }

        public List<Chapter> getChapters() {
            return chapters;
        }
    }

    public static class Chapter {
        private String name;
        private String icon;
        private List<Section> sections = new ArrayList<>();

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public List<Section> getSections() {
            return sections;
        }
    }

    public static class Section implements Parcelable {
        private String name;
        private ArrayList<Phrase> phrases = new ArrayList<>();

        protected Section(Parcel in) {
            name = in.readString();
            phrases = in.createTypedArrayList(Phrase.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeTypedList(phrases);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Section> CREATOR = new Creator<Section>() {
            @Override
            public Section createFromParcel(Parcel in) {
                return new Section(in);
            }

            @Override
            public Section[] newArray(int size) {
                return new Section[size];
            }
        };

        public String getName() {
            return name;
        }

        public ArrayList<Phrase> getPhrases() {
            return phrases;
        }
    }

    public static class Phrase implements Parcelable {
        private String sourceStringRepresentation;
        private ArrayList<TargetRepresentation> targetRepresentations = new ArrayList<>();

        protected Phrase(Parcel in) {
            sourceStringRepresentation = in.readString();
            targetRepresentations = in.createTypedArrayList(TargetRepresentation.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sourceStringRepresentation);
            dest.writeTypedList(targetRepresentations);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Phrase> CREATOR = new Creator<Phrase>() {
            @Override
            public Phrase createFromParcel(Parcel in) {
                return new Phrase(in);
            }

            @Override
            public Phrase[] newArray(int size) {
                return new Phrase[size];
            }
        };

        public String getSourceStringRepresentation() {
            return sourceStringRepresentation;
        }

        public ArrayList<TargetRepresentation> getTargetRepresentations() {
            return targetRepresentations;
        }
    }

    public static class TargetRepresentation implements Parcelable {
        private String natural;
        private String phonetic;

        protected TargetRepresentation(Parcel in) {
            natural = in.readString();
            phonetic = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(natural);
            dest.writeString(phonetic);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TargetRepresentation> CREATOR = new Creator<TargetRepresentation>() {
            @Override
            public TargetRepresentation createFromParcel(Parcel in) {
                return new TargetRepresentation(in);
            }

            @Override
            public TargetRepresentation[] newArray(int size) {
                return new TargetRepresentation[size];
            }
        };

        public String getNatural() {
            return natural;
        }

        public String getPhonetic() {
            return phonetic;
        }
    }
}
