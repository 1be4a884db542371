/**
 * Build settings of the app, in the form the Android build generates (written by hand here, as the
 * Maven build generates none): a release-like build, so the debug-only settings stay off.
 */
package com.taltator.guides;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  // Field from build type: release
  public static final boolean DEBUG_SETTINGS = false;
}
