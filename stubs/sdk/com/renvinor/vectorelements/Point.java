/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A marker at one position, drawn with a point style.
 */
package com.renvinor.vectorelements;

import com.renvinor.core.MapBounds;
import com.renvinor.core.MapPos;
import com.renvinor.styles.PointStyle;

public class Point extends VectorElement {
  private volatile MapPos pos;
  private volatile PointStyle style;

  public Point(MapPos pos, PointStyle style) {
    this.pos = pos;
    this.style = style;
  }

  public MapPos getPos() {
    return pos;
  }

  public void setPos(MapPos pos) {
    this.pos = pos;
  }

  public void setStyle(PointStyle style) {
    this.style = style;
  }

  /** A point's bounds are the point itself. */
  @Override public MapBounds getBounds() {
    MapPos current = pos;
    return new MapBounds(current, current);
  }
}
