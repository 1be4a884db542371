/*
 * Maps the raw strings of a bookmark list's visibility to constants; fromRawValue gives $UNKNOWN
 * for any string that matches no listed value.
 */
package com.taltator.openplanet.type;

public enum BookmarkListVisibility {
  PUBLIC_("public"), 
  PRIVATE_("private"), 
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");
  
  public final String rawValue;
  
  BookmarkListVisibility(String rawValue) {
    this.rawValue = rawValue;
  }
  
  public String getRawValue() {
    return this.rawValue;
  }
  
  /**
   * Exact, case-sensitive lookup: "public" gives PUBLIC_, "Public" gives $UNKNOWN, and a null
   * argument also falls through to $UNKNOWN.
   */
  public static BookmarkListVisibility fromRawValue(String rawValue) {
    for (BookmarkListVisibility enumValue : BookmarkListVisibility.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
