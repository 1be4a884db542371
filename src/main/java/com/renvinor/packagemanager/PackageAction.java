/*
 * Converts between package actions and the int codes that PackageStatusModuleJNI reports. Each
 * constant fetches its code from PackageStatusModuleJNI while the enum class initializes, so those
 * calls must succeed before any constant is usable.
 */
package com.renvinor.packagemanager;

public enum PackageAction {
  PACKAGE_ACTION_READY(PackageStatusModuleJNI.PACKAGE_ACTION_READY_get()),
  PACKAGE_ACTION_WAITING(PackageStatusModuleJNI.PACKAGE_ACTION_WAITING_get()),
  PACKAGE_ACTION_DOWNLOADING(PackageStatusModuleJNI.PACKAGE_ACTION_DOWNLOADING_get()),
  PACKAGE_ACTION_COPYING(PackageStatusModuleJNI.PACKAGE_ACTION_COPYING_get()),
  PACKAGE_ACTION_REMOVING(PackageStatusModuleJNI.PACKAGE_ACTION_REMOVING_get());

  public final int swigValue() {
    return swigValue;
  }

  public static PackageAction swigToEnum(int swigValue) {
    PackageAction[] swigValues = PackageAction.class.getEnumConstants();
    // Fast path: index by the code, which is valid only if the constant at that position holds
    // that code. Otherwise scan all constants, and throw if none matches.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PackageAction swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PackageAction.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PackageAction() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PackageAction(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PackageAction(PackageAction swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
