package com.taltator.openplanet.type;

/**
 * An Open Planet resource type
 */
public enum OpenPlanetResourceType {
  /**
   * Point of interest
   */
  POI("poi"),
  /**
   * Place
   */
  PLACE("place"),
  /**
   * Lodging
   */
  LODGING("lodging"),
  /**
   * Partner activity
   */
  PARTNER_ACTIVITY("partner_activity"),
  /**
   * Article
   */
  ARTICLE("article"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  public final String rawValue;

  OpenPlanetResourceType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String getRawValue() {
    return this.rawValue;
  }

  /**
   * Maps a server string to its constant by exact match on rawValue. Unknown strings and null give
   * $UNKNOWN, so callers must handle that constant.
   */
  public static OpenPlanetResourceType safeValueOf(String rawValue) {
    for (OpenPlanetResourceType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
