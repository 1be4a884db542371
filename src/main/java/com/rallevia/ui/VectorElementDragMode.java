/*
 * Maps the two drag modes to the integers that native code uses, with each constant taking its
 * value from a counter shared by the constructors. swigToEnum turns a native integer back into a
 * constant.
 */
package com.rallevia.ui;

public enum VectorElementDragMode {
  VECTOR_ELEMENT_DRAG_MODE_VERTEX,  VECTOR_ELEMENT_DRAG_MODE_ELEMENT;
  
  private final int swigValue;
  
  private VectorElementDragMode()
  {
    // The constants use this no-argument constructor, so they get 0 and 1 in declaration order.
    this.swigValue = SwigNext.next++;
  }
  
  private VectorElementDragMode(int swigValue)
  {
    this.swigValue = swigValue;
    SwigNext.next = swigValue + 1;
  }
  
  private VectorElementDragMode(VectorElementDragMode swigEnum)
  {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = (this.swigValue + 1);
  }
  
  public static VectorElementDragMode swigToEnum(int swigValue)
  {
    VectorElementDragMode[] swigValues = VectorElementDragMode .class.getEnumConstants();
    // When values match positions, as 0 and 1 do here, the value indexes the array directly;
    // otherwise a scan follows, and a value such as 5 throws IllegalArgumentException.
    if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue)) {
      return swigValues[swigValue];
    }
    VectorElementDragMode[] arrayOfVectorElementDragMode1;
    int i = (arrayOfVectorElementDragMode1 = swigValues).length;
    for (int j = 0; j < i; j++)
    {
      VectorElementDragMode swigEnum = arrayOfVectorElementDragMode1[j];
      if (swigEnum.swigValue == swigValue) {
        return swigEnum;
      }
    }
    throw new IllegalArgumentException("No enum " + VectorElementDragMode .class + " with value " + swigValue);
  }
  
  public final int swigValue()
  {
    return this.swigValue;
  }
  
  static class SwigNext
  {
    private static int next = 0;

    private SwigNext() {}
  }
}
