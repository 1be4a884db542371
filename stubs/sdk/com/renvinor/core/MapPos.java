/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A position in map units (for the base projection: metres; for WGS84: x = longitude,
 * y = latitude).
 */
package com.renvinor.core;

public class MapPos {
  private final double x;
  private final double y;

  public MapPos(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
