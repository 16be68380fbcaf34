package com.ralvovel.core;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String LIBRARY_PACKAGE_NAME = "com.ralvovel.core";
    public static final String BUILD_TYPE = "debug_testnet";

}
