/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A layer that shows the elements of a local vector
 * data source.
 */
package com.renvinor.layers;

import com.renvinor.datasources.LocalVectorDataSource;

public class VectorLayer extends Layer {
  private final LocalVectorDataSource dataSource;

  public VectorLayer(LocalVectorDataSource dataSource) {
    this.dataSource = dataSource;
  }

  /** Read by the map view when it culls this layer (stand-in internal). */
  public LocalVectorDataSource getDataSource() {
    return dataSource;
  }
}
