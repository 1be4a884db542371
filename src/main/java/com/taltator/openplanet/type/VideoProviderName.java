package com.taltator.openplanet.type;

/**
 * Defines the supported video provider names
 */
public enum VideoProviderName {
  /**
   * Brightcove video provider
   */
  BRIGHTCOVE("brightcove"),
  /**
   * Fallback for raw values that match no known provider
   */
  $UNKNOWN("$UNKNOWN");

  public final String rawValue;

  VideoProviderName(String rawValue) {
    this.rawValue = rawValue;
  }

  public String getRawValue() {
    return this.rawValue;
  }

  /**
   * Matching is exact and case-sensitive. Null or unmatched input, such as "Brightcove", yields
   * $UNKNOWN instead of throwing.
   */
  public static VideoProviderName fromRawValue(String rawValue) {
    for (VideoProviderName enumValue: VideoProviderName.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
