/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A byte buffer (a style archive's contents).
 */
package com.renvinor.wrappedcommons;

public class UnsignedCharVector {
  private final byte[] bytes;

  /** Made by AssetUtils (stand-in internal). */
  public UnsignedCharVector(byte[] bytes) {
    this.bytes = bytes;
  }
}
