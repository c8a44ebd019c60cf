package com.zenrorio.smarthome.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.zenrorio.smarthome.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jalbenia";
  public static final long BUILD_TIME = 1631286489379L;
}
