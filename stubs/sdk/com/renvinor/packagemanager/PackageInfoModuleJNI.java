/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. In the SDK these read the native package-type
 * constants; here they are plain Java values in the order PackageType lists them.
 */
package com.renvinor.packagemanager;

public class PackageInfoModuleJNI {

  public static final int PACKAGE_TYPE_MAP_get() {
    return 0;
  }

  public static final int PACKAGE_TYPE_ROUTING_get() {
    return 1;
  }
}
