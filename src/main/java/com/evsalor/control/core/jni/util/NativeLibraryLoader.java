/*
 * Loads the native library at most once, however many classes call it.
 */
package com.evsalor.control.core.jni.util;

/**
 * Loads the camera control native library once, before the first native call.
 */
public class NativeLibraryLoader {
    private static boolean loaded = false;

    /**
     * Synchronized so that two classes initialising at once cannot both load. Because loaded is
     * set only after System.loadLibrary returns, a failed load is tried again on the next call.
     */
    public static synchronized void loadLibrary() {
        if (loaded) return;
        System.loadLibrary("evsalor_control");
        loaded = true;
    }
}
