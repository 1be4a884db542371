/*
 * Assigns codes 0, 1 and 2 to world-size, screen-size and constant-screen-size billboard scaling,
 * and converts codes back.
 */
package com.renvinor.styles;

public enum BillboardScaling {
  BILLBOARD_SCALING_WORLD_SIZE,
  BILLBOARD_SCALING_SCREEN_SIZE,
  BILLBOARD_SCALING_CONST_SCREEN_SIZE;

  public final int swigValue() {
    return swigValue;
  }

  public static BillboardScaling swigToEnum(int swigValue) {
    BillboardScaling[] swigValues = BillboardScaling.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (BillboardScaling swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached only for a code that no constant carries, such as 3 or -1. The message names the
    // enum class and the code.
    throw new IllegalArgumentException("No enum " + BillboardScaling.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private BillboardScaling() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private BillboardScaling(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private BillboardScaling(BillboardScaling swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Each enum has its own counter class, so codes here start at 0 regardless of other enums.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
