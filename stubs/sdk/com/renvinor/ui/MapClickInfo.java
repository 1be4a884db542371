/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A tap on the map where no vector element was hit.
 */
package com.renvinor.ui;

import com.renvinor.core.MapPos;

public class MapClickInfo {
  private final ClickType clickType;
  private final MapPos clickPos;

  /**
   * Made by whoever delivers a click to a {@link MapEventListener}; the stand-in view has no touch
   * input of its own. The position is in the map's base projection.
   */
  public MapClickInfo(ClickType clickType, MapPos clickPos) {
    this.clickType = clickType;
    this.clickPos = clickPos;
  }

  public ClickType getClickType() {
    return clickType;
  }

  public MapPos getClickPos() {
    return clickPos;
  }
}
