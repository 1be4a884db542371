/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. How a point marker is drawn: its image and its size.
 * Built by PointStyleBuilder.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;

public class PointStyle {
  private final Bitmap bitmap;
  private final float size;

  PointStyle(Bitmap bitmap, float size) {
    this.bitmap = bitmap;
    this.size = size;
  }
}
