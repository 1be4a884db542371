/*
 * Holds a title's start and end pixel positions and a scroll ratio, and passes them through a
 * Parcel. The four int coordinates and one float are written and read in the same fixed order, so
 * the state comes back intact.
 */
package com.taltator.guides.common.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiAnimatedTitleState implements Parcelable {

    /**
     * All four coordinates start at -1, not 0, so a default-constructed instance reports -1 for
     * each until a setter is called. A Parcel round trip keeps the -1 values.
     */
    private int originalTitleX = -1;
    private int originalTitleY = -1;
    private int finalTitleX = -1;
    private int finalTitleY = -1;
    private float scrollRatio;

    public PoiAnimatedTitleState() {}

    /**
     * Reads the fields in exactly the order writeToParcel writes them: the four ints in
     * original-X, original-Y, final-X, final-Y order, then the float.
     */
    protected PoiAnimatedTitleState(Parcel in) {
        originalTitleX = in.readInt();
        originalTitleY = in.readInt();
        finalTitleX = in.readInt();
        finalTitleY = in.readInt();
        scrollRatio = in.readFloat();
    }

    public static final Creator<PoiAnimatedTitleState> CREATOR = new Creator<PoiAnimatedTitleState>() {
        @Override
        public PoiAnimatedTitleState createFromParcel(Parcel in) {
            return new PoiAnimatedTitleState(in);
        }

        @Override
        public PoiAnimatedTitleState[] newArray(int size) {
            return new PoiAnimatedTitleState[size];
        }
    };

    public int getOriginalTitleX() {
        return originalTitleX;
    }

    public void setOriginalTitleX(int originalTitleX) {
        this.originalTitleX = originalTitleX;
    }

    public int getOriginalTitleY() {
        return originalTitleY;
    }

    public void setOriginalTitleY(int originalTitleY) {
        this.originalTitleY = originalTitleY;
    }

    public int getFinalTitleX() {
        return finalTitleX;
    }

    public void setFinalTitleX(int finalTitleX) {
        this.finalTitleX = finalTitleX;
    }

    public int getFinalTitleY() {
        return finalTitleY;
    }

    public void setFinalTitleY(int finalTitleY) {
        this.finalTitleY = finalTitleY;
    }

    public float getScrollRatio() {
        return scrollRatio;
    }

    public void setScrollRatio(float scrollRatio) {
        this.scrollRatio = scrollRatio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(originalTitleX);
        dest.writeInt(originalTitleY);
        dest.writeInt(finalTitleX);
        dest.writeInt(finalTitleY);
        dest.writeFloat(scrollRatio);
    }
}
