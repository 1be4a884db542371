/*
 * Stand-in for the rallevia map SDK classes (native vector-map wrappers no registry serves): only
 * the members this app calls. A vector element held by a native object, here only
 * its handle (see com.rallevia.core.MapPos).
 */
package com.rallevia.vectorelements;

public class VectorElement {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected VectorElement(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * The wrapper for a native element handle. With no native library there is no element type to
   * read, so every handle gets the base wrapper.
   */
  public static VectorElement swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    return new VectorElement(cPtr, cMemoryOwn);
  }
}
