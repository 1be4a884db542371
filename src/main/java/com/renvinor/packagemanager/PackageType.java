/*
 * Maps package kinds, map or routing, to int codes supplied by PackageInfoModuleJNI during class
 * initialization, and back.
 */
package com.renvinor.packagemanager;

public enum PackageType {
  PACKAGE_TYPE_MAP(PackageInfoModuleJNI.PACKAGE_TYPE_MAP_get()),
  PACKAGE_TYPE_ROUTING(PackageInfoModuleJNI.PACKAGE_TYPE_ROUTING_get());

  public final int swigValue() {
    return swigValue;
  }

  public static PackageType swigToEnum(int swigValue) {
    PackageType[] swigValues = PackageType.class.getEnumConstants();
    // If PackageInfoModuleJNI returns codes other than 0 and 1 in declaration order, this index
    // check fails and the loop below finds the match instead.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PackageType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PackageType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PackageType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PackageType(int swigValue) {
    this.swigValue = swigValue;
    // Advances the shared counter past the explicit code, keeping next consistent for any later
    // constant.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PackageType(PackageType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
