/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. How a line (here: a polygon's outline) is drawn.
 * Built by LineStyleBuilder.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Color;

public class LineStyle {
  private final Color color;
  private final float width;

  LineStyle(Color color, float width) {
    this.color = color;
    this.width = width;
  }
}
