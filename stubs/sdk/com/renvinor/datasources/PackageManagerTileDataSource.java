/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. Map tiles read from the offline packages a
 * package manager has downloaded.
 */
package com.renvinor.datasources;

import com.renvinor.packagemanager.PackageManager;

public class PackageManagerTileDataSource extends TileDataSource {
  private final PackageManager packageManager;

  public PackageManagerTileDataSource(PackageManager packageManager) {
    this.packageManager = packageManager;
  }
}
