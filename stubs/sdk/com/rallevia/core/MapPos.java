/*
 * Stand-in for the rallevia map SDK classes (native vector-map wrappers no registry serves): only
 * the members this app calls. A map position held by a native object, here only
 * its handle (VectorElementDragInfo wraps such handles; there is no native library to read them).
 */
package com.rallevia.core;

public class MapPos {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public MapPos(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
}
