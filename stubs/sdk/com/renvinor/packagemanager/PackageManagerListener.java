/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. Hears from a package manager, on its background
 * thread; subclasses override what they need. During a download the manager calls
 * onPackageStatusChanged with the progress, then onPackageUpdated when the package is stored, or
 * onPackageFailed when it could not be read or stored. Package lists and cancelling are not
 * asked for by the app, so the stand-in never calls those three.
 */
package com.renvinor.packagemanager;

public abstract class PackageManagerListener {

  public void onPackageListUpdated() {
  }

  public void onPackageListFailed() {
  }

  public void onPackageStatusChanged(String id, int version, PackageStatus status) {
  }

  public void onPackageCancelled(String id, int version) {
  }

  public void onPackageUpdated(String id, int version) {
  }

  public void onPackageFailed(String id, int version, PackageErrorType errorType) {
  }
}
