/*
 * Models a phrasebook as nested types: a LanguageDataSchema holds chapters, a Chapter holds
 * sections, a Section holds phrases, and a Phrase holds its target renderings and recording name.
 * Each of these levels is Parcelable. Each writes its child list with writeTypedList and reads it
 * back with createTypedArrayList and the child type's CREATOR, so a whole phrasebook fits in one
 * Parcel. Each parceled type's only constructor reads from a Parcel. ChapterDataHolder is not
 * parceled: it adapts one chapter to the expandable list as a parent row whose children are that
 * chapter's sections.
 */
package com.taltator.guides.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A phrasebook as read (Gson) from a downloaded language pack's {@code <lang>/<lang>.json}: chapters of
 * sections of phrases, each phrase with its renderings in the target language and the name of its
 * recording, a file in the same {@code <lang>/} folder of the pack.
 */
public class Language {

    public static class LanguageDataSchema implements Parcelable {
        private String name;
        private String productIdentifier;
        private List<Chapter> chapters = new ArrayList<>();

        protected LanguageDataSchema(Parcel in) {
            name = in.readString();
            productIdentifier = in.readString();
            // Chapter.CREATOR rebuilds each chapter in list order. The list is read right after
            // the two strings, matching writeToParcel.
            chapters = in.createTypedArrayList(Chapter.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(productIdentifier);
            // writeTypedList calls each chapter's writeToParcel in turn, so the nested sections,
            // phrases and renderings all go into this same Parcel.
            dest.writeTypedList(chapters);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LanguageDataSchema> CREATOR = new Creator<LanguageDataSchema>() {
            @Override
            public LanguageDataSchema createFromParcel(Parcel in) {
                return new LanguageDataSchema(in);
            }

            @Override
            public LanguageDataSchema[] newArray(int size) {
                return new LanguageDataSchema[size];
            }
        };

        public String getName() {
            return name;
        }

        public String getProductIdentifier() {
            return productIdentifier;
        }

        /**
         * Returns the live list, so changes through it alter this phrasebook.
         */
        public List<Chapter> getChapters() {
            return chapters;
        }
    }

    public static class Chapter implements Parcelable {
        private String name;
        /** An image file in the pack's {@code <lang>/} folder. */
        private String icon;
        private List<Section> sections = new ArrayList<>();

        protected Chapter(Parcel in) {
            name = in.readString();
            icon = in.readString();
            // Sections come back through Section.CREATOR, which in turn reads each section's
            // phrases.
            sections = in.createTypedArrayList(Section.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(icon);
            // Written after name and icon, the same position the constructor reads the sections
            // from.
            dest.writeTypedList(sections);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Chapter> CREATOR = new Creator<Chapter>() {
            @Override
            public Chapter createFromParcel(Parcel in) {
                return new Chapter(in);
            }

            @Override
            public Chapter[] newArray(int size) {
                return new Chapter[size];
            }
        };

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
        /**
         * Declared as ArrayList because getPhrases hands out that type.
         */
        private ArrayList<Phrase> phrases = new ArrayList<>();

        protected Section(Parcel in) {
            name = in.readString();
            // Phrase.CREATOR rebuilds each phrase along with its renderings.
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
        /**
         * A phrase can carry several renderings, kept in list order.
         */
        private ArrayList<TargetRepresentation> targetRepresentations = new ArrayList<>();
        /** The recording, a file in the pack's {@code <lang>/} folder. */
        private String audioFile;

        protected Phrase(Parcel in) {
            sourceStringRepresentation = in.readString();
            // Read order is source string, renderings, audio file name, and it must match the
            // three writes in writeToParcel.
            targetRepresentations = in.createTypedArrayList(TargetRepresentation.CREATOR);
            audioFile = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sourceStringRepresentation);
            dest.writeTypedList(targetRepresentations);
            dest.writeString(audioFile);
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

        public String getAudioFile() {
            return audioFile;
        }
    }

    public static class TargetRepresentation implements Parcelable {
        private String natural;
        private String phonetic;

        /**
         * Two strings per rendering, read natural first and then phonetic, as writeToParcel writes
         * them.
         */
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

    /**
     * One chapter as a row of the expandable chapter list: its name, icon and zero-based position,
     * with its sections as the rows it expands to.
     */
    public static class ChapterDataHolder implements ParentListItem {
        private String parentText;
        private String icon;
        /**
         * Defaults to false, so a holder starts collapsed unless setInitiallyExpanded(true) is
         * called.
         */
        private boolean initiallyExpanded;
        private int parentNumber;
        private List<Section> childItemList = new ArrayList<>();

        public String getParentText() {
            return parentText;
        }

        public void setParentText(String parentText) {
            this.parentText = parentText;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Part of the ParentListItem contract: the expandable list reads this to decide whether
         * the row starts open.
         */
        @Override
        public boolean isInitiallyExpanded() {
            return initiallyExpanded;
        }

        public void setInitiallyExpanded(boolean initiallyExpanded) {
            this.initiallyExpanded = initiallyExpanded;
        }

        public int getParentNumber() {
            return parentNumber;
        }

        public void setParentNumber(int parentNumber) {
            this.parentNumber = parentNumber;
        }

        /**
         * The child rows are Section objects. The list starts empty, so a holder whose list is
         * never set expands to no rows.
         */
        @Override
        public List<Section> getChildItemList() {
            return childItemList;
        }

        /**
         * Keeps the given list itself rather than a copy, so later changes to that list change the
         * child rows.
         */
        public void setChildItemList(List<Section> childItemList) {
            this.childItemList = childItemList;
        }
    }
}
