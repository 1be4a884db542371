package com.taltator.luna.common.util;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public final class BitmapUtil {

  private BitmapUtil() {
  }

  /**
   * A mutable copy in the same pixel format (ARGB_8888 when the source has none), so the source can
   * be recycled while the copy is still used.
   */
  public static Bitmap copy(Bitmap bitmap) {
    Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    return bitmap.copy(config, true);
  }
}
