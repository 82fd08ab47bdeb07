/*
 * Converts size text into the camera's size code through the native library, for images and for
 * videos. Each _Jni method passes the text to its native twin and reads the reply as an int with
 * NativeValueExtractor. IchInvalidArgumentException is passed on; any other exception is printed
 * and -1 is returned.
 */
package com.evsalor.control.core.jni;

import com.evsalor.control.core.jni.extractor.NativeValueExtractor;
import com.evsalor.control.core.jni.util.NativeLibraryLoader;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

/**
 * JNI bindings for the size conversions (size text to the camera's size code).
 */
public class JCameraUtil {

	static {
		NativeLibraryLoader.loadLibrary();
	}

	private static native String convertImageSize(String size);

	public static int convertImageSize_Jni(String size) throws IchInvalidArgumentException {
		String nativeValue = convertImageSize(size);
		// -1 is the answer whenever extraction fails for a reason other than an invalid argument.
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchInvalidArgumentException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String convertVideoSize(String size);

	public static int convertVideoSize_Jni(String size) throws IchInvalidArgumentException {
		String nativeValue = convertVideoSize(size);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchInvalidArgumentException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}}
