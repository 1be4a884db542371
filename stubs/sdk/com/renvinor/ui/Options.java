/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A map view's settings. The base projection is
 * spherical Mercator; the tilt range bounds the view's tilt. Panning mode, rotatability, user input
 * and the watermark are kept as set: the stand-in view takes no touch input and draws no watermark.
 */
package com.renvinor.ui;

import com.renvinor.components.PanningMode;
import com.renvinor.core.MapRange;
import com.renvinor.graphics.Bitmap;
import com.renvinor.projections.Projection;

public class Options {
  private final Projection baseProjection = new Projection();
  private volatile PanningMode panningMode;
  private volatile boolean rotatable = true;
  private volatile MapRange tiltRange;
  private volatile Bitmap watermarkBitmap;
  private volatile boolean userInput = true;

  Options() {
  }

  public Projection getBaseProjection() {
    return baseProjection;
  }

  public void setPanningMode(PanningMode panningMode) {
    this.panningMode = panningMode;
  }

  public void setRotatable(boolean rotatable) {
    this.rotatable = rotatable;
  }

  public void setTiltRange(MapRange tiltRange) {
    this.tiltRange = tiltRange;
  }

  /** Null (the app's choice) means no watermark. */
  public void setWatermarkBitmap(Bitmap watermarkBitmap) {
    this.watermarkBitmap = watermarkBitmap;
  }

  public void setUserInput(boolean userInput) {
    this.userInput = userInput;
  }

  MapRange getTiltRange() {
    return tiltRange;
  }
}
