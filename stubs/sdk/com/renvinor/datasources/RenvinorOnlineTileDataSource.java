/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. Map tiles read online from the named source.
 */
package com.renvinor.datasources;

public class RenvinorOnlineTileDataSource extends TileDataSource {
  private final String source;

  public RenvinorOnlineTileDataSource(String source) {
    this.source = source;
  }
}
