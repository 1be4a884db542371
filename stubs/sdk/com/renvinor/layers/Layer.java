/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. The base of the layers a map view stacks (later
 * layers over earlier ones).
 */
package com.renvinor.layers;

public abstract class Layer {
}
