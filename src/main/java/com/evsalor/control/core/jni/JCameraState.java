/*
 * Asks the native library whether a session is recording a movie or running a still or video
 * time-lapse, and turns each text reply into a boolean. Each public _Jni method calls its private
 * native twin, then hands the reply to NativeValueExtractor. An IchInvalidSessionException from
 * the extractor is passed on; any other exception is printed and the method answers false.
 */
package com.evsalor.control.core.jni;

import com.evsalor.control.core.jni.extractor.NativeValueExtractor;
import com.evsalor.control.core.jni.util.NativeLibraryLoader;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;

/**
 * JNI bindings for the camera recording state.
 */
public class JCameraState {

	static {
		// Runs when the class is first used, so the library is in place before any native method
		// below can be called.
		NativeLibraryLoader.loadLibrary();
	}

	private static native String isMovieRecording(int sessionID);

	public static boolean isMovieRecording_Jni(int sessionID) throws IchInvalidSessionException {
		String nativeValue = isMovieRecording(sessionID);
		// Stays false when extraction fails with anything other than an invalid session.
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String isTimeLapseStillOn(int sessionID);

	public static boolean isTimeLapseStillOn_Jni(int sessionID) throws IchInvalidSessionException {
		String nativeValue = isTimeLapseStillOn(sessionID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String isTimeLapseVideoOn(int sessionID);

	public static boolean isTimeLapseVideoOn_Jni(int sessionID) throws IchInvalidSessionException {
		String nativeValue = isTimeLapseVideoOn(sessionID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

}
