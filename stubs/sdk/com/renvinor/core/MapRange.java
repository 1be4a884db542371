/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A closed range of floats (the app sets the tilt
 * range with it). The getters are read by the stand-in's MapView.
 */
package com.renvinor.core;

public class MapRange {
  private final float min;
  private final float max;

  public MapRange(float min, float max) {
    this.min = min;
    this.max = max;
  }

  public float getMin() {
    return min;
  }

  public float getMax() {
    return max;
  }
}
