/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. An image handed to and from the map (marker art,
 * rendered snapshots), kept as an Android bitmap of its own until delete() frees it.
 */
package com.renvinor.graphics;

public class Bitmap {
  private android.graphics.Bitmap pixels;

  /** Made by BitmapUtils and the map view from a bitmap this object then owns (stand-in internal). */
  public Bitmap(android.graphics.Bitmap pixels) {
    this.pixels = pixels;
  }

  /** The pixels, or null once deleted (stand-in internal, read by BitmapUtils). */
  public synchronized android.graphics.Bitmap getAndroidBitmap() {
    return pixels;
  }

  /** Frees the pixels. Calling it again does nothing. */
  public synchronized void delete() {
    if (pixels != null) {
      pixels.recycle();
      pixels = null;
    }
  }
}
