package com.taltator.luna;

public final class BuildConfig {
  public static final Boolean DEBUG = false;
}
