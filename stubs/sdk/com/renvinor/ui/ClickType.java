/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. The kind of tap on the map.
 */
package com.renvinor.ui;

public enum ClickType {
  CLICK_TYPE_SINGLE,
  CLICK_TYPE_LONG,
  CLICK_TYPE_DOUBLE
}
