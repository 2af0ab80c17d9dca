package com.cyvabex.th;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.cyvabex.gs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gs";
  public static final int VERSION_CODE = 226;
  public static final String VERSION_NAME = "1.1.26";
  public static final String UTMSOURCE = "app_android";
}
