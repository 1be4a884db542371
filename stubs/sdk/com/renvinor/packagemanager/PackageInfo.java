/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A package stored on the device (the app only tests
 * whether there is one).
 */
package com.renvinor.packagemanager;

public class PackageInfo {
  final String packageId;
  final int version;

  PackageInfo(String packageId, int version) {
    this.packageId = packageId;
    this.version = version;
  }
}
