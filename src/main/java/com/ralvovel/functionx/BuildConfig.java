/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.ralvovel.functionx;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralvovel.functionx";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "3.1.2";
}
