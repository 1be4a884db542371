/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. Collects a line style's settings; each buildStyle()
 * makes a new style from the settings made so far.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Color;

public class LineStyleBuilder {
  private Color color;
  private float width;

  public LineStyleBuilder() {
  }

  public void setColor(Color color) {
    this.color = color;
  }

  public void setWidth(float width) {
    this.width = width;
  }

  public LineStyle buildStyle() {
    return new LineStyle(color, width);
  }
}
