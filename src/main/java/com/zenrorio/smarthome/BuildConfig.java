package com.zenrorio.smarthome;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zenrorio.smarthome";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 210000904;
  public static final String VERSION_NAME = "0.5.25";
}
