/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A list of positions (a polygon's ring). size/get are
 * read by the stand-in's Polygon.
 */
package com.renvinor.wrappedcommons;

import com.renvinor.core.MapPos;

import java.util.ArrayList;
import java.util.List;

public class MapPosVector {
  private final List<MapPos> positions = new ArrayList<>();

  public MapPosVector() {
  }

  public synchronized void add(MapPos pos) {
    positions.add(pos);
  }

  public synchronized int size() {
    return positions.size();
  }

  public synchronized MapPos get(int index) {
    return positions.get(index);
  }
}
