/*
 * Static pass-through to android.util.Log at info and error level, with tag and message unchanged.
 */
package com.evsalor.pancam.core.util;

import android.util.Log;

/**
 * Log output of the pancam layer.
 */
public class VrLogger {

    public static void logI(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, msg);
    }
}
