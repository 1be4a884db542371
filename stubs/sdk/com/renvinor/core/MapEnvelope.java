/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. The area a view covers in one projection, as the
 * cull state hands it to a data source (only its bounding box is kept).
 */
package com.renvinor.core;

public class MapEnvelope {
  private final MapBounds bounds;

  public MapEnvelope(MapBounds bounds) {
    this.bounds = bounds;
  }

  public MapBounds getBounds() {
    return bounds;
  }
}
