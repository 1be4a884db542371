/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. The map's base projection: spherical (web) Mercator in
 * metres, converted to and from WGS84 (x = longitude, y = latitude, degrees).
 */
package com.renvinor.projections;

import com.renvinor.core.MapPos;

public class Projection {
  private static final double EARTH_RADIUS = 6378137.0;
  /** Mercator is cut at this latitude, where the square world map ends. */
  private static final double MAX_LATITUDE = 85.0511287798;

  /** Made by the map view's options (stand-in internal). */
  public Projection() {
  }

  public MapPos fromWgs84(MapPos wgs84) {
    double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, wgs84.getY()));
    double x = Math.toRadians(wgs84.getX()) * EARTH_RADIUS;
    double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) * EARTH_RADIUS;
    return new MapPos(x, y);
  }

  public MapPos toWgs84(MapPos pos) {
    double lon = Math.toDegrees(pos.getX() / EARTH_RADIUS);
    double lat = Math.toDegrees(2 * Math.atan(Math.exp(pos.getY() / EARTH_RADIUS)) - Math.PI / 2);
    return new MapPos(lon, lat);
  }
}
