/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. One vector element hit by a tap.
 */
package com.renvinor.ui;

import com.renvinor.vectorelements.VectorElement;

public class VectorElementClickInfo {
  private final VectorElement vectorElement;

  /** See {@link MapClickInfo#MapClickInfo}: made by whoever delivers the click. */
  public VectorElementClickInfo(VectorElement vectorElement) {
    this.vectorElement = vectorElement;
  }

  public VectorElement getVectorElement() {
    return vectorElement;
  }
}
