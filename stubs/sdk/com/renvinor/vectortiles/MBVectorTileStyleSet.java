/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A map style, given as the bytes of its archive.
 */
package com.renvinor.vectortiles;

import com.renvinor.wrappedcommons.UnsignedCharVector;

public class MBVectorTileStyleSet {
  private final UnsignedCharVector archive;

  public MBVectorTileStyleSet(UnsignedCharVector archive) {
    this.archive = archive;
  }
}
