/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A box in view pixels. The corners are kept as given
 * (the app may pass a box whose bottom lies above its top); the stand-in's MapView reads them.
 */
package com.renvinor.core;

public class ScreenBounds {
  private final ScreenPos min;
  private final ScreenPos max;

  public ScreenBounds(ScreenPos min, ScreenPos max) {
    this.min = min;
    this.max = max;
  }

  public ScreenPos getMin() {
    return min;
  }

  public ScreenPos getMax() {
    return max;
  }
}
