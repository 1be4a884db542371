/*
 * Maps the duration-unit strings used on the wire to enum constants, with $UNKNOWN as the fallback
 * for any string not listed.
 */
package com.taltator.openplanet.type;

/**
 * Duration unit
 */
public enum DurationUnit {
  /**
   * Millisecond
   */
  MILLISECOND("millisecond"),
  /**
   * Second
   */
  SECOND("second"),
  /**
   * Minute
   */
  MINUTE("minute"),
  /**
   * Hour
   */
  HOUR("hour"),
  /**
   * Day
   */
  DAY("day"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  public final String rawValue;

  DurationUnit(String rawValue) {
    this.rawValue = rawValue;
  }

  public String getRawValue() {
    return this.rawValue;
  }

  /**
   * Scans the constants in declaration order using case-sensitive equals. For example, "hour"
   * yields HOUR, but "Hour" or null yields $UNKNOWN.
   */
  public static DurationUnit safeValueOf(String rawValue) {
    for (DurationUnit enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
