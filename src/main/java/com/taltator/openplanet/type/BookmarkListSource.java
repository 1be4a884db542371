/*
 * Maps the raw strings of a bookmark list source to constants; fromRawValue returns $UNKNOWN for
 * any string that matches none of them.
 */
package com.taltator.openplanet.type;

public enum BookmarkListSource {
  GUIDES("guides"), 
  DOTCOM("dotcom"), 
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");
  
  public final String rawValue;
  
  BookmarkListSource(String rawValue) {
    this.rawValue = rawValue;
  }
  
  public String getRawValue() {
    return this.rawValue;
  }
  
  /**
   * Matching is exact and case-sensitive, so "GUIDES" yields $UNKNOWN. A null argument also yields
   * $UNKNOWN, because equals(null) is false.
   */
  public static BookmarkListSource fromRawValue(String rawValue) {
    for (BookmarkListSource enumValue : BookmarkListSource.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
