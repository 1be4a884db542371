/*
 * Maps the partner-activity duration strings minutes, hours and days to enum constants, with
 * $UNKNOWN for anything else.
 */
package com.taltator.openplanet.type;

/**
 * Duration unit
 */
public enum PartnerActivityDurationUnit {
  /**
   * Minutes
   */
  MINUTES("minutes"),
  /**
   * Hours
   */
  HOURS("hours"),
  /**
   * Days
   */
  DAYS("days"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  public final String rawValue;

  PartnerActivityDurationUnit(String rawValue) {
    this.rawValue = rawValue;
  }

  public String getRawValue() {
    return this.rawValue;
  }

  /**
   * Uses a linear, case-sensitive scan. "days" gives DAYS, while the singular "day", which
   * DurationUnit accepts, gives $UNKNOWN here.
   */
  public static PartnerActivityDurationUnit safeValueOf(String rawValue) {
    for (PartnerActivityDurationUnit enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
