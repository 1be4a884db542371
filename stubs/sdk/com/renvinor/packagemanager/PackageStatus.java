/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. Where a package download stands: its action and
 * how far it has got (0 to 100).
 */
package com.renvinor.packagemanager;

public class PackageStatus {
  private final PackageAction currentAction;
  private final float progress;

  PackageStatus(PackageAction currentAction, float progress) {
    this.currentAction = currentAction;
    this.progress = progress;
  }

  public PackageAction getCurrentAction() {
    return currentAction;
  }

  public float getProgress() {
    return progress;
  }
}
