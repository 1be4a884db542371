/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. How a polygon is drawn: fill colour and outline.
 * Built by PolygonStyleBuilder.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Color;

public class PolygonStyle {
  private final Color color;
  private final LineStyle lineStyle;

  PolygonStyle(Color color, LineStyle lineStyle) {
    this.color = color;
    this.lineStyle = lineStyle;
  }
}
