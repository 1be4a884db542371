/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. How the map pans under the user's fingers.
 */
package com.renvinor.components;

public enum PanningMode {
  PANNING_MODE_STICKY
}
