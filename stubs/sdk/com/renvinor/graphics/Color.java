/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A colour as one ARGB int.
 */
package com.renvinor.graphics;

public class Color {
  private final int argb;

  public Color(int argb) {
    this.argb = argb;
  }
}
