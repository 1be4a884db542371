/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. An axis-aligned box in map units. The corners are
 * sorted on construction, so min holds the smaller x and y. getMin/getMax are read by the
 * stand-in's own classes (fit-to-bounds, culling).
 */
package com.renvinor.core;

public class MapBounds {
  private final MapPos min;
  private final MapPos max;

  public MapBounds(MapPos min, MapPos max) {
    this.min = new MapPos(Math.min(min.getX(), max.getX()), Math.min(min.getY(), max.getY()));
    this.max = new MapPos(Math.max(min.getX(), max.getX()), Math.max(min.getY(), max.getY()));
  }

  public MapPos getMin() {
    return min;
  }

  public MapPos getMax() {
    return max;
  }

  public MapPos getCenter() {
    return new MapPos((min.getX() + max.getX()) / 2, (min.getY() + max.getY()) / 2);
  }

  /** Edges count as inside. */
  public boolean contains(MapPos pos) {
    return pos.getX() >= min.getX() && pos.getX() <= max.getX()
        && pos.getY() >= min.getY() && pos.getY() <= max.getY();
  }
}
