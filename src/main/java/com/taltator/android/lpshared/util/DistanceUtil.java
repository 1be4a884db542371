package com.taltator.android.lpshared.util;

import android.graphics.PointF;

/**
 * Great-circle distances between points given as PointF(latitude, longitude).
 */
public final class DistanceUtil {

    private static final double EARTH_RADIUS_MILES = 3958.8;

    private DistanceUtil() {
    }

    /**
     * The distance between a and b in miles.
     */
    public static float getDistance(PointF a, PointF b) {
        double lat1 = Math.toRadians(a.x);
        double lat2 = Math.toRadians(b.x);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.y - a.y);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (2 * EARTH_RADIUS_MILES * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
