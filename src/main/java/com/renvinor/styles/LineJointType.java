/*
 * Maps the line joint styles none, straight and round to codes 0, 1 and 2 and back, with
 * swigToEnum throwing IllegalArgumentException for any other code.
 */
package com.renvinor.styles;

public enum LineJointType {
  LINE_JOINT_TYPE_NONE,
  LINE_JOINT_TYPE_STRAIGHT,
  LINE_JOINT_TYPE_ROUND;

  public final int swigValue() {
    return swigValue;
  }

  public static LineJointType swigToEnum(int swigValue) {
    LineJointType[] swigValues = LineJointType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LineJointType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LineJointType.class + " with value " + swigValue);
  }

  /**
   * Used by all three constants. The counter starts at 0, and each call takes its current value
   * and then adds one.
   */
  @SuppressWarnings("unused")
  private LineJointType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private LineJointType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private LineJointType(LineJointType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    // Moves the counter past the copied code so that a following no-argument constant continues
    // after it.
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
