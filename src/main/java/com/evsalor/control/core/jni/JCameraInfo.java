/*
 * Gets the firmware version through a native call and has NativeValueExtractor decode its String
 * reply.
 */
package com.evsalor.control.core.jni;

import com.evsalor.control.core.jni.extractor.NativeValueExtractor;
import com.evsalor.control.core.jni.util.NativeLibraryLoader;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;

/**
 * JNI bindings for the camera identity.
 */
public class JCameraInfo {

	static {
		// Loads the native library once, before getCameraFWVersion can be called.
		NativeLibraryLoader.loadLibrary();
	}

	private static native String getCameraFWVersion(int sessionID);

	public static String getCameraFWVersion_Jni(int sessionID) throws IchInvalidSessionException {
		String nativeValue = getCameraFWVersion(sessionID);
		String ret = null;
		// An invalid session is passed on to the caller. Any other decoding failure is printed and
		// gives null.
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

}
