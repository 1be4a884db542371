/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A filled area given by its outer ring.
 */
package com.renvinor.vectorelements;

import com.renvinor.core.MapBounds;
import com.renvinor.core.MapPos;
import com.renvinor.styles.PolygonStyle;
import com.renvinor.wrappedcommons.MapPosVector;

public class Polygon extends VectorElement {
  private final MapPosVector poses = new MapPosVector();
  private final PolygonStyle style;

  /** The ring is copied, so later changes to the caller's vector do not move the polygon. */
  public Polygon(MapPosVector poses, PolygonStyle style) {
    for (int i = 0; i < poses.size(); i++) {
      this.poses.add(poses.get(i));
    }
    this.style = style;
  }

  /** The box around the ring's positions; null for an empty ring. */
  @Override public MapBounds getBounds() {
    if (poses.size() == 0) {
      return null;
    }
    double minX = Double.MAX_VALUE;
    double minY = Double.MAX_VALUE;
    double maxX = -Double.MAX_VALUE;
    double maxY = -Double.MAX_VALUE;
    for (int i = 0; i < poses.size(); i++) {
      MapPos pos = poses.get(i);
      minX = Math.min(minX, pos.getX());
      minY = Math.min(minY, pos.getY());
      maxX = Math.max(maxX, pos.getX());
      maxY = Math.max(maxY, pos.getY());
    }
    return new MapBounds(new MapPos(minX, minY), new MapPos(maxX, maxY));
  }
}
