/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A displacement in map units.
 * The getters are read by the stand-in's MapView.pan.
 */
package com.renvinor.core;

public class MapVec {
  private final double x;
  private final double y;

  public MapVec(double x, double y) {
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
