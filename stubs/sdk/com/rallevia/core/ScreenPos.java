/*
 * Stand-in for the rallevia map SDK classes (native vector-map wrappers no registry serves): only
 * the members this app calls. A screen position held by a native object, here
 * only its handle (see MapPos).
 */
package com.rallevia.core;

public class ScreenPos {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ScreenPos(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
}
