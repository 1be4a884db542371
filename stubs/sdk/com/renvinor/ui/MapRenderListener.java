/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. Receives a captured image of the map view.
 */
package com.renvinor.ui;

import com.renvinor.graphics.Bitmap;

public interface MapRenderListener {
  void onMapRendered(Bitmap bitmap);
}
