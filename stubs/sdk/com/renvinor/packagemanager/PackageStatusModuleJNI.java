/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. In the SDK these read the native package-action
 * constants; here they are plain Java values, one per action in the order PackageAction lists them.
 */
package com.renvinor.packagemanager;

public class PackageStatusModuleJNI {

  public static final int PACKAGE_ACTION_READY_get() {
    return 0;
  }

  public static final int PACKAGE_ACTION_WAITING_get() {
    return 1;
  }

  public static final int PACKAGE_ACTION_DOWNLOADING_get() {
    return 2;
  }

  public static final int PACKAGE_ACTION_COPYING_get() {
    return 3;
  }

  public static final int PACKAGE_ACTION_REMOVING_get() {
    return 4;
  }
}
