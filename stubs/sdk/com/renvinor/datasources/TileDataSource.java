/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. The base of the sources a vector tile layer reads
 * its map tiles from.
 */
package com.renvinor.datasources;

public abstract class TileDataSource {
}
