/*
 * Passes a level, tag and message straight to the native log writer; the static block loads the
 * library first.
 */
package com.evsalor.control.core.jni;

import com.evsalor.control.core.jni.util.NativeLibraryLoader;

/**
 * JNI binding of the SDK log writer. Levels: 1 info, 2 warning, 3 error.
 */
public class JCameraLog {

	static {
		NativeLibraryLoader.loadLibrary();
	}

	public static native void writeLog(int level, String tag, String msg);
}
