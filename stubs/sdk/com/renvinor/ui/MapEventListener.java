/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. Hears of the map's moves and taps; subclasses
 * override what they need. The map view calls onMapMoved after each change of its camera (focus,
 * zoom, rotation, tilt), on the thread that made the change. The view takes no touch input, so the
 * click methods are called only by whoever delivers a click (with the click info classes).
 */
package com.renvinor.ui;

public abstract class MapEventListener {

  public void onMapMoved() {
  }

  public void onMapClicked(MapClickInfo mapClickInfo) {
  }

  public void onVectorElementClicked(VectorElementsClickInfo vectorElementsClickInfo) {
  }
}
