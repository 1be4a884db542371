/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. Collects a polygon style's settings; each
 * buildStyle() makes a new style from the settings made so far.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Color;

public class PolygonStyleBuilder {
  private Color color;
  private LineStyle lineStyle;

  public PolygonStyleBuilder() {
  }

  public void setColor(Color color) {
    this.color = color;
  }

  public void setLineStyle(LineStyle lineStyle) {
    this.lineStyle = lineStyle;
  }

  public PolygonStyle buildStyle() {
    return new PolygonStyle(color, lineStyle);
  }
}
