/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. The vector elements hit by one tap.
 */
package com.renvinor.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VectorElementsClickInfo {
  private final List<VectorElementClickInfo> clickInfos;

  /** See {@link MapClickInfo#MapClickInfo}: made by whoever delivers the click. */
  public VectorElementsClickInfo(List<VectorElementClickInfo> clickInfos) {
    this.clickInfos = Collections.unmodifiableList(new ArrayList<>(clickInfos));
  }

  public List<VectorElementClickInfo> getVectorElementClickInfos() {
    return clickInfos;
  }
}
