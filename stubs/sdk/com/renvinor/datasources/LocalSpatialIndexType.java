/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. How a local vector data source indexes its elements.
 * The stand-in scans its elements in order whatever index is asked for.
 */
package com.renvinor.datasources;

public enum LocalSpatialIndexType {
  LOCAL_SPATIAL_INDEX_TYPE_KDTREE
}
