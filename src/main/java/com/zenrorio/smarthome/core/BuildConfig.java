package com.zenrorio.smarthome.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zenrorio.smarthome.core";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLE_PRODUCT_CLOUD = true;
}
