package com.jalbenia.authorization;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.jalbenia.authorization";
  public static final String BUILD_TYPE = "release";
  public static final String AUTHORIZATION_TYPE = "drm";
}
