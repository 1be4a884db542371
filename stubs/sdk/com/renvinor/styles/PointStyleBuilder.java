/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. Collects a point style's settings; each buildStyle()
 * makes a new style from the settings made so far.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;

public class PointStyleBuilder {
  private Bitmap bitmap;
  private float size;

  public PointStyleBuilder() {
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public void setSize(float size) {
    this.size = size;
  }

  public PointStyle buildStyle() {
    return new PointStyle(bitmap, size);
  }
}
