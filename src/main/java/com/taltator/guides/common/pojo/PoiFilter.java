/*
 * Holds a city's point-of-interest filter: types, subtypes, prices, neighborhood, collection,
 * search text, user location and an int location mode. Callers change it in place through setters,
 * add/remove helpers and three bulk operations: clear, copy from another filter, and clear the
 * search. isEmpty decides whether any criterion is active. The filter can go through a Parcel
 * using a fixed field order.
 */
package com.taltator.guides.common.pojo;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.taltator.android.lpshared.util.ListUtil;
import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Collection;
import com.taltator.guides.data.model.Neighborhood;
import com.taltator.guides.data.model.Subtype;
import com.taltator.guides.data.model.Type;

import java.util.ArrayList;
import java.util.List;

public class PoiFilter implements Parcelable {
    private String cityId;
    private List<Type> types;
    private List<Subtype> subtypes;
    private List<Integer> prices;
    private Neighborhood neighborhood;
    private Collection collection;
    private String search;
    private Location userLocation;
    private int locationType;
    private boolean isSearching;

    /**
     * The city must not be null, because its id is read here. The three lists start empty and
     * mutable, and the location mode starts at 2, which hasLocationFilter never counts as active.
     */
    public PoiFilter(City city) {
        this.types = new ArrayList<>();
        this.subtypes = new ArrayList<>();
        this.prices = new ArrayList<>();
        this.locationType = 2;
        this.isSearching = false;

        this.cityId = city.getId();
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public List<Type> getTypes() {
        return types;
    }

    public void setTypes(List<Type> types) {
        this.types = types;
    }

    public List<Subtype> getSubtypes() {
        return subtypes;
    }

    public void setSubtypes(List<Subtype> subtypes) {
        this.subtypes = subtypes;
    }

    /**
     * Does nothing if the subtype is already present, so the list holds no duplicates as judged by
     * equals.
     */
    public void addSubtype(Subtype s) {
        if (!subtypes.contains(s)) {
            subtypes.add(s);
        }
    }

    public void removeSubtype(Subtype s) {
        if (subtypes.contains(s)) {
            subtypes.remove(s);
        }
    }

    public List<Integer> getPrices() {
        return prices;
    }

    public void addPrice(Integer price) {
        if (!prices.contains(price))  {
            prices.add(price);
        }
    }

    /**
     * Because price is an Integer, the call uses List.remove(Object) and removes that value. It
     * does not remove by index. For example, removePrice(3) on [1, 3] leaves [1].
     */
    public void removePrice(Integer price) {
        if (prices.contains(price)) {
            prices.remove(price);
        }
    }

    public Neighborhood getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(Neighborhood neighborhood) {
        this.neighborhood = neighborhood;
    }

    public Collection getCollection() {
        return collection;
    }

    public void setCollection(Collection collection) {
        this.collection = collection;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public boolean isSearching() {
        return isSearching;
    }

    public void setSearching(boolean searching) {
        isSearching = searching;
    }

    public Location getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(Location userLocation) {
        this.userLocation = userLocation;
    }

    /**
     * Prices and userLocation are not checked here. A filter whose only setting is a price, or a
     * user location, still reports empty.
     */
    public boolean isEmpty() {
        return (collection == null
                && neighborhood == null
                && ListUtil.isEmpty(types)
                && ListUtil.isEmpty(subtypes)
                && TextUtil.isEmpty(search)
                && !hasLocationFilter());
    }

    /**
     * Mode 0 always counts. Mode 1 counts only when a neighborhood is set. Any other value,
     * including the default 2, never counts. For example, mode 1 with a null neighborhood gives
     * false.
     */
    private boolean hasLocationFilter() {
        return locationType == 0 || (locationType == 1 && neighborhood != null);
    }

    /**
     * Resets every criterion to its constructor default but keeps cityId and userLocation.
     */
    public void clearPoiFilter() {
        types.clear();
        subtypes.clear();
        prices.clear();
        neighborhood = null;
        collection = null;
        search = null;
        locationType = 2;
        isSearching = false;
    }

    /**
     * The list contents are copied into this filter's own lists, so later changes to the other
     * filter's lists do not show up here. Neighborhood and collection are shared references.
     * cityId and userLocation are not copied.
     */
    public void updatePoiFilter(PoiFilter filter) {
        types.clear();
        types.addAll(filter.getTypes());
        subtypes.clear();
        subtypes.addAll(filter.getSubtypes());
        prices.clear();
        prices.addAll(filter.getPrices());
        neighborhood = filter.getNeighborhood();
        collection = filter.getCollection();
        search = filter.getSearch();
        locationType = filter.getLocationType();
        isSearching = filter.isSearching();
    }

    /**
     * Types are cleared only while a search is active. Subtypes and the search text are always
     * cleared. For example, isSearching false with types [A] keeps [A].
     */
    public void clearSearch() {
        if (isSearching) {
            types.clear();
        }

        subtypes.clear();
        search = null;
        isSearching = false;
    }

    @Override
    public String toString() {
        return "PoiFilter{" +
                "cityId='" + cityId + '\'' +
                ", types=" + types +
                ", subtypes=" + subtypes +
                ", prices=" + prices +
                ", neighborhood=" + neighborhood +
                ", collection=" + collection +
                ", search='" + search + '\'' +
                ", userLocation=" + userLocation +
                ", locationType=" + locationType +
                ", isSearching=" + isSearching +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor below, one write per read.
        dest.writeString(this.cityId);
        dest.writeTypedList(types);
        dest.writeTypedList(this.subtypes);
        dest.writeList(this.prices);
        dest.writeParcelable(this.neighborhood, 0);
        dest.writeParcelable(this.collection, 0);
        dest.writeString(this.search);
        dest.writeParcelable(this.userLocation, 0);
        dest.writeInt(this.locationType);
        dest.writeByte(isSearching ? (byte) 1 : (byte) 0);
    }

    protected PoiFilter(Parcel in) {
        this.cityId = in.readString();
        this.types = in.createTypedArrayList(Type.CREATOR);
        this.subtypes = in.createTypedArrayList(Subtype.CREATOR);
        // readList fills an existing list, so a fresh ArrayList is created first.
        this.prices = new ArrayList<Integer>();
        in.readList(this.prices, List.class.getClassLoader());
        this.neighborhood = in.readParcelable(Neighborhood.class.getClassLoader());
        this.collection = in.readParcelable(Collection.class.getClassLoader());
        this.search = in.readString();
        this.userLocation = in.readParcelable(Location.class.getClassLoader());
        this.locationType = in.readInt();
        this.isSearching = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PoiFilter> CREATOR = new Parcelable.Creator<PoiFilter>() {
        @Override
        public PoiFilter createFromParcel(Parcel source) {
            return new PoiFilter(source);
        }

        @Override
        public PoiFilter[] newArray(int size) {
            return new PoiFilter[size];
        }
    };
}
