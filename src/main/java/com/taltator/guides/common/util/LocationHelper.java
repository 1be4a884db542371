package com.taltator.guides.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.taltator.guides.common.pojo.BoundingBox;
import com.taltator.guides.data.model.City;

/**
 * The device's last known position, and whether it lies in or near a city.
 */
public class LocationHelper {

    /**
     * How far (in degrees) around a city's box still counts as near it.
     */
    private static final double NEAR_CITY_MARGIN = 0.5;

    private final Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * The newest last known position of the device's location providers, or null (none known, or no
     * location permission).
     */
    public Location getLocation() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    public boolean isInCity(City city) {
        return isWithin(city, 0);
    }

    public boolean isNearCity(City city) {
        return isWithin(city, NEAR_CITY_MARGIN);
    }

    private boolean isWithin(City city, double margin) {
        Location location = getLocation();
        BoundingBox box = city != null ? city.getBoundingBox() : null;
        if (location == null || box == null) {
            return false;
        }
        return location.getLatitude() <= box.getNorth() + margin && location.getLatitude() >= box.getSouth() - margin
                && location.getLongitude() <= box.getEast() + margin && location.getLongitude() >= box.getWest() - margin;
    }
}
