package com.selvabex.jjg_crm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean CAN_UPDATE = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.selvabex.jjg_crm";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "2.0.0";
}
