/*
 * Declares the native entry points the drag-info wrapper calls. Each getter takes the raw address
 * and the wrapper itself, and returns an enum integer or a native object address; delete takes
 * only the address.
 */
package com.rallevia.ui;

public class VectorElementDragInfoModuleJNI
{
  public static final native int VectorElementDragInfo_getDragMode(long paramLong, VectorElementDragInfo paramVectorElementDragInfo);
  
  public static final native long VectorElementDragInfo_getMapPos(long paramLong, VectorElementDragInfo paramVectorElementDragInfo);
  
  public static final native long VectorElementDragInfo_getScreenPos(long paramLong, VectorElementDragInfo paramVectorElementDragInfo);
  
  public static final native long VectorElementDragInfo_getVectorElement(long paramLong, VectorElementDragInfo paramVectorElementDragInfo);
  
  public static final native void delete_VectorElementDragInfo(long paramLong);
}
