/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. The base of everything put on a vector layer:
 * string metadata, a visibility flag and its bounds.
 */
package com.renvinor.vectorelements;

import com.renvinor.core.MapBounds;

import java.util.HashMap;
import java.util.Map;

public abstract class VectorElement {
  private final Map<String, String> metaData = new HashMap<>();
  private volatile boolean visible = true;

  public abstract MapBounds getBounds();

  /** Null when the key was never set. */
  public synchronized String getMetaDataElement(String key) {
    return metaData.get(key);
  }

  public synchronized void setMetaDataElement(String key, String value) {
    metaData.put(key, value);
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /**
   * Tells the renderer to redraw this element. The stand-in draws no elements, so there is nothing
   * to redraw; the element's state is already current.
   */
  public void notifyElementChanged() {
  }
}
