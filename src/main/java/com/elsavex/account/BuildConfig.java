package com.elsavex.account;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.elsavex.account";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 50600;
  public static final String VERSION_NAME = "6.0.0";
}
