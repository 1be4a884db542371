/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. Converts between Android bitmaps and the map's own
 * bitmaps; each side gets its own copy, so deleting one leaves the other intact.
 */
package com.renvinor.utils;

import com.renvinor.graphics.Bitmap;

public class BitmapUtils {

  /** A null bitmap (an image that did not decode) gives null. */
  public static Bitmap createBitmapFromAndroidBitmap(android.graphics.Bitmap androidBitmap) {
    if (androidBitmap == null) {
      return null;
    }
    return new Bitmap(androidBitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, false));
  }

  /** Null for a null or already deleted bitmap. */
  public static android.graphics.Bitmap createAndroidBitmapFromBitmap(Bitmap bitmap) {
    android.graphics.Bitmap pixels = bitmap != null ? bitmap.getAndroidBitmap() : null;
    if (pixels == null) {
      return null;
    }
    return pixels.copy(android.graphics.Bitmap.Config.ARGB_8888, false);
  }
}
