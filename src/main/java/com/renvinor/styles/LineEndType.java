/*
 * Maps the two line end styles, straight and round, to codes 0 and 1 and back.
 */
package com.renvinor.styles;

public enum LineEndType {
  LINE_END_TYPE_STRAIGHT,
  LINE_END_TYPE_ROUND;

  public final int swigValue() {
    return swigValue;
  }

  public static LineEndType swigToEnum(int swigValue) {
    LineEndType[] swigValues = LineEndType.class.getEnumConstants();
    // swigToEnum(1) passes the range check and returns LINE_END_TYPE_ROUND directly. swigToEnum(2)
    // fails the check, finds no match in the loop and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LineEndType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LineEndType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private LineEndType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private LineEndType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private LineEndType(LineEndType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  /**
   * The field is final, so each constant's code is fixed once its constructor runs.
   */
  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
