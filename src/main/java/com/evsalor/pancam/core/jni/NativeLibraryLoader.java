/*
 * Guards System.loadLibrary with a static flag under the class lock, so concurrent callers load
 * the library at most once.
 */
package com.evsalor.pancam.core.jni;

/**
 * Loads the pancam native library once, before the first native call.
 */
public class NativeLibraryLoader {
	private static boolean loaded = false;

	public static synchronized void loadLibrary() {
		if (loaded) return;
		System.loadLibrary("evsalor_pancam");
		loaded = true;
	}
}
