/*
 * Maps package error kinds to int codes and back. The constants take codes 0 to 4 in declaration
 * order from the shared counter, so reordering or inserting a constant changes every code after
 * it.
 */
package com.renvinor.packagemanager;

public enum PackageErrorType {
  PACKAGE_ERROR_TYPE_SYSTEM,
  PACKAGE_ERROR_TYPE_CONNECTION,
  PACKAGE_ERROR_TYPE_DOWNLOAD_LIMIT_EXCEEDED,
  PACKAGE_ERROR_TYPE_PACKAGE_TOO_BIG,
  PACKAGE_ERROR_TYPE_NO_OFFLINE_PLAN;

  public final int swigValue() {
    return swigValue;
  }

  public static PackageErrorType swigToEnum(int swigValue) {
    PackageErrorType[] swigValues = PackageErrorType.class.getEnumConstants();
    // With codes 0 to 4, swigToEnum(3) returns PACKAGE_ERROR_TYPE_PACKAGE_TOO_BIG by index. A code
    // of -1 or 5 fails both checks and reaches the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PackageErrorType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PackageErrorType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PackageErrorType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PackageErrorType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PackageErrorType(PackageErrorType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
