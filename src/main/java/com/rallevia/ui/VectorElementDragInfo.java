/*
 * Wraps a native drag-info object held by its address, reading its drag mode, map position, screen
 * position and dragged element through native calls. The native object is freed at most once, when
 * delete runs or the wrapper is finalized. Equality and hash code come from the native address, so
 * two wrappers of the same object compare equal.
 */
package com.rallevia.ui;

import com.rallevia.core.MapPos;
import com.rallevia.core.ScreenPos;
import com.rallevia.vectorelements.VectorElement;

public class VectorElementDragInfo {
  /**
   * When true, delete frees the native object, and the flag is cleared before the free so the
   * object is never freed twice.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public VectorElementDragInfo(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(VectorElementDragInfo obj)
  {
    // A null wrapper maps to address 0, the value delete treats as already released.
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        VectorElementDragInfoModuleJNI.delete_VectorElementDragInfo(this.swigCPtr);
      }
      // The address is zeroed even when the memory is not owned, so any later delete does nothing.
      this.swigCPtr = 0L;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof VectorElementDragInfo)) {
      equal = ((VectorElementDragInfo)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public VectorElementDragMode  getDragMode()
  {
    return VectorElementDragMode .swigToEnum(VectorElementDragInfoModuleJNI.VectorElementDragInfo_getDragMode(this.swigCPtr, this));
  }
  
  public MapPos getMapPos()
  {
    return new MapPos(VectorElementDragInfoModuleJNI.VectorElementDragInfo_getMapPos(this.swigCPtr, this), true);
  }
  
  public ScreenPos getScreenPos()
  {
    return new ScreenPos(VectorElementDragInfoModuleJNI.VectorElementDragInfo_getScreenPos(this.swigCPtr, this), true);
  }
  
  public VectorElement getVectorElement()
  {
    long cPtr = VectorElementDragInfoModuleJNI.VectorElementDragInfo_getVectorElement(this.swigCPtr, this);
    // A zero address from native code gives null rather than a wrapper.
    return cPtr == 0L ? null : VectorElement.swigCreatePolymorphicInstance(cPtr, true);
  }
  
  public int hashCode()
  {
    // Keeps only the low 32 bits of the address, which stays consistent with equals comparing
    // whole addresses.
    return (int)this.swigCPtr;
  }
}
