/*
 * Gives each metadata value kind an int code and maps codes back to constants. The seven constants
 * use the no-argument constructor, so PACKAGE_META_INFO_TYPE_NULL is 0 and
 * PACKAGE_META_INFO_TYPE_MAP is 6.
 */
package com.renvinor.packagemanager;

public enum PackageMetaInfoType {
  PACKAGE_META_INFO_TYPE_NULL,
  PACKAGE_META_INFO_TYPE_STRING,
  PACKAGE_META_INFO_TYPE_BOOL,
  PACKAGE_META_INFO_TYPE_INTEGER,
  PACKAGE_META_INFO_TYPE_DOUBLE,
  PACKAGE_META_INFO_TYPE_ARRAY,
  PACKAGE_META_INFO_TYPE_MAP;

  public final int swigValue() {
    return swigValue;
  }

  public static PackageMetaInfoType swigToEnum(int swigValue) {
    PackageMetaInfoType[] swigValues = PackageMetaInfoType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PackageMetaInfoType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PackageMetaInfoType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PackageMetaInfoType() {
    // Constants initialize in declaration order, so the post-increment hands out 0, 1, 2 and so
    // on, and leaves next one past the last code.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PackageMetaInfoType(int swigValue) {
    // Also resets the counter to swigValue+1, so any no-argument constant declared after one with
    // an explicit code continues from it.
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PackageMetaInfoType(PackageMetaInfoType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
