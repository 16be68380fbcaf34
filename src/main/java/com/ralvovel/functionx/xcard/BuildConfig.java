package com.ralvovel.functionx.xcard;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ralvovel.functionx.xcard";
  public static final String BUILD_TYPE = "debug_testnet";
}
