/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. Turns vector tiles into drawable features with a
 * style set (the stand-in keeps the style set; it draws no tiles).
 */
package com.renvinor.vectortiles;

public class MBVectorTileDecoder {
  private final MBVectorTileStyleSet styleSet;

  public MBVectorTileDecoder(MBVectorTileStyleSet styleSet) {
    this.styleSet = styleSet;
  }
}
