/*
 * Holds a map camera target: a coordinate, a zoom level and whether moving there should be
 * animated. It can be passed through a Parcel, and the write and read methods must list the fields
 * in the same order.
 */
package com.taltator.guides.common.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class LPMapPosition implements Parcelable {
	
	private Coordinate coordinate;
	private float zoom;
	private boolean animated;

	public LPMapPosition(Coordinate coordinate, float zoom, boolean animated) {
		super();
		this.coordinate = coordinate;
		this.zoom = zoom;
		this.animated = animated;
	}

	public Coordinate getCoordinate() {
		return coordinate;
	}

	public void setCoordinate(Coordinate coordinate) {
		this.coordinate = coordinate;
	}

	public float getZoom() {
		return zoom;
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
	}

	public boolean isAnimated() {
		return animated;
	}

	public void setAnimated(boolean animated) {
		this.animated = animated;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order (coordinate, zoom, flag) must match the read order in the private Parcel
		// constructor, or the fields will be read back from the wrong bytes.
		dest.writeParcelable(this.coordinate, 0);
		dest.writeFloat(this.zoom);
		// Parcel is given the flag as a byte: 1 for true, 0 for false. The reader treats any
		// nonzero byte as true.
		dest.writeByte(animated ? (byte) 1 : (byte) 0);
	}

	public static final Parcelable.Creator<LPMapPosition> CREATOR = new Parcelable.Creator<LPMapPosition>() {
		public LPMapPosition createFromParcel(Parcel source) {
			return new LPMapPosition(source);
		}

		public LPMapPosition[] newArray(int size) {
			return new LPMapPosition[size];
		}
	};

	private LPMapPosition(Parcel in) {
		// Uses Coordinate's class loader so the nested Parcelable can be rebuilt.
		this.coordinate = in.readParcelable(Coordinate.class.getClassLoader());
		this.zoom = in.readFloat();
		this.animated = in.readByte() != 0;
	}
}
