package com.ralvovel.common.utils;

import android.util.Log;

/**
 * Log lines under one tag.
 */
public class Logs {
    private static final String TAG = "functionx";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
