/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A base-map layer: vector tiles from a tile data
 * source, decoded with a style (the decoder may be null when no style could be loaded).
 */
package com.renvinor.layers;

import com.renvinor.datasources.TileDataSource;
import com.renvinor.vectortiles.MBVectorTileDecoder;

public class VectorTileLayer extends Layer {
  private final TileDataSource dataSource;
  private final MBVectorTileDecoder decoder;

  public VectorTileLayer(TileDataSource dataSource, MBVectorTileDecoder decoder) {
    this.dataSource = dataSource;
    this.decoder = decoder;
  }
}
