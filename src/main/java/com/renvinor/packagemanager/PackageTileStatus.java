/*
 * Encodes whether a package tile is missing, partial or full as codes 0, 1 and 2, and decodes them
 * back.
 */
package com.renvinor.packagemanager;

public enum PackageTileStatus {
  PACKAGE_TILE_STATUS_MISSING,
  PACKAGE_TILE_STATUS_PARTIAL,
  PACKAGE_TILE_STATUS_FULL;

  public final int swigValue() {
    return swigValue;
  }

  public static PackageTileStatus swigToEnum(int swigValue) {
    PackageTileStatus[] swigValues = PackageTileStatus.class.getEnumConstants();
    // The range checks run before the array access, so a negative or oversized code never indexes
    // the array. It falls to the scan and then the exception instead.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PackageTileStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PackageTileStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PackageTileStatus() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PackageTileStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PackageTileStatus(PackageTileStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Only the constructors touch next, and it ends at 3 after class initialization.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
