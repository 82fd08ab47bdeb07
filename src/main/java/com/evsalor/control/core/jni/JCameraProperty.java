/*
 * Exposes the camera's property getters and setters to Java as static methods. Each one pairs a
 * private native declaration with a public wrapper named like it plus _Jni. A wrapper calls its
 * native method once with its arguments unchanged, then decodes the returned String as an int, a
 * String or a boolean, depending on its own return type. The class has no fields, so no state
 * passes between calls, and callers can invoke the wrappers in any order. The static initializer
 * must load the native library before any native method runs, and Java ensures this by
 * initializing the class before its first static call. Several operations come as two overloads,
 * one with a trailing fileHandle argument.
 */
package com.evsalor.control.core.jni;

import com.evsalor.control.core.jni.extractor.NativeValueExtractor;
import com.evsalor.control.core.jni.util.NativeLibraryLoader;
import com.evsalor.control.customer.exception.IchCameraModeException;
import com.evsalor.control.customer.exception.IchDevicePropException;
import com.evsalor.control.customer.type.ICatchCamByteArray;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchOutOfMemoryException;
import com.evsalor.reliant.customer.exception.IchSocketException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;

/**
 * JNI bindings for the camera property functions. Each native method returns its result encoded
 * in a String, which the matching _Jni wrapper decodes with NativeValueExtractor; the wrapper
 * rethrows its declared exceptions and otherwise prints the error and returns the default.
 */
public class JCameraProperty {

	static {
		// Runs once when the class is initialized, before the first wrapper call. If it throws,
		// class initialization fails, and every later use of JCameraProperty fails with it instead
		// of reaching a native method.
		NativeLibraryLoader.loadLibrary();
	}

	/**
	 * Private, so code can reach it only through the _Jni wrapper. This name is overloaded by a
	 * fileHandle variant further down, so JNI binds each overload to a native function whose name
	 * carries the mangled argument signature. Changing a parameter type here changes the symbol
	 * the JVM looks for.
	 */
	private static native String getCurrentNumericPropertyValue(int sessionID, int icatchPropertyId);

	/**
	 * Of the two overloads, only this one also rethrows IchTryAgainException. That condition
	 * reaches the caller by type here, but it has no catch of its own in the fileHandle form.
	 */
	public static int getCurrentNumericPropertyValue_Jni(int sessionID, int icatchPropertyId) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException, IchTryAgainException {
		// The native call sits outside the try, so anything it throws propagates unchanged. Only
		// failures raised while decoding go through the catch list below.
		String nativeValue = getCurrentNumericPropertyValue(sessionID, icatchPropertyId);
		// Must be assigned before the try, because the catch-all path leaves it untouched and Java
		// requires a definite value at the return. -1 is what the caller sees when decoding fails
		// with an exception that is not rethrown.
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			// The specific types come before the catch-all, so they leave the method as the same
			// exception objects, with their original stack traces, instead of being printed.
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchTryAgainException e) {
			throw e;
		} catch (Exception e) {
			// Any other exception from decoding only goes to standard error. Execution then falls
			// through to the return with the default still in ret, so a caller that checks only
			// the return value sees -1.
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * String counterpart of the numeric getter. It shares its name with the fileHandle variant
	 * below, so the same signature-based JNI binding applies.
	 */
	private static native String getCurrentStringPropertyValue(int sessionID, int icatchPropertyId);

	/**
	 * Returns the decoded String. IchTryAgainException gets no catch of its own here, unlike the
	 * numeric getter above.
	 */
	public static String getCurrentStringPropertyValue_Jni(int sessionID, int icatchPropertyId) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException {
		String nativeValue = getCurrentStringPropertyValue(sessionID, icatchPropertyId);
		// null, not an empty string, is what the catch-all path leaves behind. A caller that
		// dereferences the result therefore needs a null check.
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Despite the word Numeric in its name, the native side returns the whole list as one String.
	 */
	private static native String getSupportedNumericPropertyValues(int sessionID, int icatchPropertyId);

	public static String getSupportedNumericPropertyValues_Jni(int sessionID, int icatchPropertyId) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException {
		String nativeValue = getSupportedNumericPropertyValues(sessionID, icatchPropertyId);
		String ret = null;
		try {
			// Decoded with the same string extractor as the plain string getters. The wrapper does
			// not split or convert the list, so any parsing into separate values happens in the
			// caller.
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getSupportedStringPropertyValues(int sessionID, int icatchPropertyId);

	/**
	 * Follows the same flow as the numeric list query. The two differ only in which native
	 * function they call, and therefore in what the returned String holds.
	 */
	public static String getSupportedStringPropertyValues_Jni(int sessionID, int icatchPropertyId) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException {
		String nativeValue = getSupportedStringPropertyValues(sessionID, icatchPropertyId);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * The value is passed to native code as is. Java does not compare it with the list from
	 * getSupportedNumericPropertyValues_Jni before the call.
	 */
	private static native String setNumericPropertyValue(int sessionID, int icatchPropertyId, int value);

	/**
	 * Returns the decoded boolean. A swallowed decoding failure also yields false, so false alone
	 * does not show what happened on the native side.
	 */
	public static boolean setNumericPropertyValue_Jni(int sessionID, int icatchPropertyId, int value) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException {
		String nativeValue = setNumericPropertyValue(sessionID, icatchPropertyId, value);
		// Starts as false, so the catch-all path reports the set as not applied.
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String setStringPropertyValue(int sessionID, int icatchPropertyId, String propertyValue);

	/**
	 * propertyValue is forwarded without a null or content check in Java. How a null reference or
	 * an unsupported string is handled depends entirely on the native implementation and the
	 * decoded result.
	 */
	public static boolean setStringPropertyValue_Jni(int sessionID, int icatchPropertyId, String propertyValue) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException {
		String nativeValue = setStringPropertyValue(sessionID, icatchPropertyId, propertyValue);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * fileHandle overload. The extra int follows the property id, and the JNI symbol for this
	 * variant differs from the two-argument one only by its signature suffix.
	 */
	private static native String getCurrentNumericPropertyValue(int sessionID, int icatchPropertyId, int fileHandle);

	/**
	 * Decodes the same way as the two-argument form, but IchTryAgainException has no catch here.
	 * The four types below are the only ones it rethrows by name.
	 */
	public static int getCurrentNumericPropertyValue_Jni(int sessionID, int icatchPropertyId, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException {
		String nativeValue = getCurrentNumericPropertyValue(sessionID, icatchPropertyId, fileHandle);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			// Printed and swallowed, just as in the session-wide form, so with or without a
			// fileHandle the caller gets -1 on this path.
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getCurrentStringPropertyValue(int sessionID, int icatchPropertyId, int fileHandle);

	/**
	 * fileHandle is forwarded untouched and is not checked in Java. Like the session-wide form,
	 * this returns null when the catch-all handles a decoding failure.
	 */
	public static String getCurrentStringPropertyValue_Jni(int sessionID, int icatchPropertyId, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException {
		String nativeValue = getCurrentStringPropertyValue(sessionID, icatchPropertyId, fileHandle);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getSupportedNumericPropertyValues(int sessionID, int icatchPropertyId, int fileHandle);

	/**
	 * Per-file version of the supported-values query. It returns the encoded list String unchanged
	 * apart from extraction, and null on a swallowed failure.
	 */
	public static String getSupportedNumericPropertyValues_Jni(int sessionID, int icatchPropertyId, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException {
		String nativeValue = getSupportedNumericPropertyValues(sessionID, icatchPropertyId, fileHandle);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getSupportedStringPropertyValues(int sessionID, int icatchPropertyId, int fileHandle);

	/**
	 * Same flow as the numeric per-file list query; only the native function differs.
	 */
	public static String getSupportedStringPropertyValues_Jni(int sessionID, int icatchPropertyId, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException {
		String nativeValue = getSupportedStringPropertyValues(sessionID, icatchPropertyId, fileHandle);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * The argument order is (value, fileHandle), while the getters put fileHandle straight after
	 * the property id. Both are int, so swapping them at a call site still compiles.
	 */
	private static native String setNumericPropertyValue(int sessionID, int icatchPropertyId, int value, int fileHandle);

	/**
	 * Returns the decoded boolean for the per-file numeric set. As with every setter here, false
	 * can also mean a decoding failure that was printed and swallowed.
	 */
	public static boolean setNumericPropertyValue_Jni(int sessionID, int icatchPropertyId, int value, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException {
		String nativeValue = setNumericPropertyValue(sessionID, icatchPropertyId, value, fileHandle);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * fileHandle comes last here too, after the String value. This mirrors the numeric per-file
	 * setter rather than the getters.
	 */
	private static native String setStringPropertyValue(int sessionID, int icatchPropertyId, String propertyValue, int fileHandle);

	/**
	 * Forwards the String and the handle without checks. The boolean comes only from the decoded
	 * native result, or is false on the catch-all path.
	 */
	public static boolean setStringPropertyValue_Jni(int sessionID, int icatchPropertyId, String propertyValue, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException {
		String nativeValue = setStringPropertyValue(sessionID, icatchPropertyId, propertyValue, fileHandle);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Takes a capability id instead of a property id. Java checks neither it nor the session
	 * before the native call.
	 */
	private static native String checkCameraCapabilities(int sessionID, int capabilityId);

	/**
	 * false is both an ordinary negative answer and the outcome of a decoding failure that was
	 * printed and swallowed. Code that must tell the two apart cannot do so from the return value
	 * alone.
	 */
	public static boolean checkCameraCapabilities_Jni(int sessionID, int capabilityId) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException {
		String nativeValue = checkCameraCapabilities(sessionID, capabilityId);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getCurrentBurstNumber(int sessionID);

	/**
	 * A dedicated getter with no property id; the native function it calls determines which
	 * setting is read. It returns -1 if the catch-all handles a decoding failure.
	 */
	public static int getCurrentBurstNumber_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getCurrentBurstNumber(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * The array reference crosses JNI as is. Java does not check its length or whether it is null,
	 * and the int result is decoded separately from whatever the native side does with the array.
	 */
	private static native String getCurrentByteArrayPropertyValue(int sessionID, int icatchPropertyId, byte[] bytes, int fileHandle);

	/**
	 * The only wrapper in this class that also rethrows IchOutOfMemoryException. That condition
	 * reaches the caller by type here instead of ending as a printed trace and -1.
	 */
	public static int getCurrentByteArrayPropertyValue_Jni(int sessionID, int icatchPropertyId, byte[] bytes, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException, IchOutOfMemoryException {
		String nativeValue = getCurrentByteArrayPropertyValue(sessionID, icatchPropertyId, bytes, fileHandle);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchOutOfMemoryException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getCurrentCaptureDelay(int sessionID);

	/**
	 * Same shape as the other dedicated int getters. The order of exceptions in the throws clause
	 * differs between methods but has no effect on behavior.
	 */
	public static int getCurrentCaptureDelay_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getCurrentCaptureDelay(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getCurrentDateStamp(int sessionID);

	/**
	 * Returns the date-stamp setting as a decoded int, or -1 from the catch-all path.
	 */
	public static int getCurrentDateStamp_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getCurrentDateStamp(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getCurrentImageSize(int sessionID);

	/**
	 * The current image size comes back as a String rather than as numeric fields. The caller
	 * receives whatever the string extractor yields, or null.
	 */
	public static String getCurrentImageSize_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getCurrentImageSize(sessionID);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getCurrentLightFrequency(int sessionID);

	/**
	 * Decoded as an int, so the native side must encode a value that the int extractor accepts.
	 * Anything else ends in the catch-all with -1.
	 */
	public static int getCurrentLightFrequency_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getCurrentLightFrequency(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getCurrentSeamless(int sessionID);

	/**
	 * Int getter for the seamless setting. It uses the same four rethrown types as the other
	 * dedicated getters.
	 */
	public static int getCurrentSeamless_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getCurrentSeamless(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getCurrentSlowMotion(int sessionID);

	/**
	 * Int getter for the slow-motion setting, with -1 left in ret if the catch-all runs.
	 */
	public static int getCurrentSlowMotion_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getCurrentSlowMotion(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getCurrentStreamingInfo(int sessionID);

	/**
	 * Returns the streaming info as a single String. Any structure inside it is for the caller to
	 * interpret, and null means the catch-all ran.
	 */
	public static String getCurrentStreamingInfo_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException {
		String nativeValue = getCurrentStreamingInfo(sessionID);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getCurrentTimeLapseDuration(int sessionID);

	/**
	 * Int getter for the time-lapse duration. This class does not pin down the unit, which comes
	 * only from the native encoding.
	 */
	public static int getCurrentTimeLapseDuration_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getCurrentTimeLapseDuration(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getCurrentTimeLapseInterval(int sessionID);

	/**
	 * Int getter for the time-lapse interval, following the same decoding and default as the
	 * duration getter.
	 */
	public static int getCurrentTimeLapseInterval_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getCurrentTimeLapseInterval(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getCurrentUpsideDown(int sessionID);

	/**
	 * Int getter for the upside-down setting; -1 is returned if the catch-all handles the decoding
	 * failure.
	 */
	public static int getCurrentUpsideDown_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getCurrentUpsideDown(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getCurrentVideoSize(int sessionID);

	/**
	 * String getter for the current video size, parallel to getCurrentImageSize_Jni.
	 */
	public static String getCurrentVideoSize_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getCurrentVideoSize(sessionID);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getCurrentWhiteBalance(int sessionID);

	/**
	 * Int getter for white balance. The value is whatever the native encoding gives, with no
	 * mapping in Java.
	 */
	public static int getCurrentWhiteBalance_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getCurrentWhiteBalance(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getCurrentZoomRatio(int sessionID);

	/**
	 * Int getter for the current zoom ratio. Comparing it against getMaxZoomRatio_Jni is left to
	 * the caller.
	 */
	public static int getCurrentZoomRatio_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getCurrentZoomRatio(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getMaxZoomRatio(int sessionID);

	/**
	 * Int getter for the maximum zoom ratio. A -1 here can also come from a swallowed decoding
	 * failure, so a caller that uses it as a bound should account for that.
	 */
	public static int getMaxZoomRatio_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getMaxZoomRatio(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getNumberOfSensors(int sessionID);

	/**
	 * Int getter for the sensor count. A swallowed failure makes it -1, not 0.
	 */
	public static int getNumberOfSensors_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException {
		String nativeValue = getNumberOfSensors(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getPreviewCacheTime(int sessionID);

	/**
	 * Int getter for the preview cache time, decoded and defaulted like the other dedicated
	 * getters.
	 */
	public static int getPreviewCacheTime_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException {
		String nativeValue = getPreviewCacheTime(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getProperty(int sessionID, int propertyId, byte[] byteBuf);

	/**
	 * Passes byteBuf across JNI unchecked, like the byte-array getter. Unlike that getter, it has
	 * no catch for IchOutOfMemoryException, so that type is not rethrown by name here.
	 */
	public static int getProperty_Jni(int sessionID, int propertyId, byte[] byteBuf) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException {
		String nativeValue = getProperty(sessionID, propertyId, byteBuf);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getSupportedBurstNumbers(int sessionID);

	/**
	 * Returns the supported burst numbers as one encoded String and does no splitting in Java.
	 */
	public static String getSupportedBurstNumbers_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException {
		String nativeValue = getSupportedBurstNumbers(sessionID);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getSupportedCaptureDelays(int sessionID);

	/**
	 * Supported capture delays as an encoded String, or null on the catch-all path.
	 */
	public static String getSupportedCaptureDelays_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException {
		String nativeValue = getSupportedCaptureDelays(sessionID);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getSupportedDateStamps(int sessionID);

	/**
	 * Supported date stamps as an encoded String. setDateStamp_Jni takes an int index, and this
	 * class does not map between the two.
	 */
	public static String getSupportedDateStamps_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getSupportedDateStamps(sessionID);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getSupportedImageSizes(int sessionID);

	/**
	 * Supported image sizes as an encoded String, the counterpart of getCurrentImageSize_Jni.
	 */
	public static String getSupportedImageSizes_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException {
		String nativeValue = getSupportedImageSizes(sessionID);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getSupportedLightFrequencies(int sessionID);

	/**
	 * Supported light frequencies as one String. setLightFrequency_Jni takes an int, so any
	 * conversion between them is the caller's job.
	 */
	public static String getSupportedLightFrequencies_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException {
		String nativeValue = getSupportedLightFrequencies(sessionID);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getSupportedCapabilities(int sessionID);

	/**
	 * Returns the supported capabilities as an encoded String. checkCameraCapabilities_Jni asks
	 * about one capability id at a time instead.
	 */
	public static String getSupportedCapabilities_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException {
		String nativeValue = getSupportedCapabilities(sessionID);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getSupportedSeamlesses(int sessionID);

	/**
	 * Supported seamless options as an encoded String, or null from the catch-all path.
	 */
	public static String getSupportedSeamlesses_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException {
		String nativeValue = getSupportedSeamlesses(sessionID);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getSupportedStreamingInfos(int sessionID);

	/**
	 * Supported streaming infos as one String. setStreamingInfo_Jni accepts a String back, and
	 * Java does no matching between them.
	 */
	public static String getSupportedStreamingInfos_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException {
		String nativeValue = getSupportedStreamingInfos(sessionID);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getSupportedTimeLapseDurations(int sessionID);

	/**
	 * Supported time-lapse durations as an encoded String, with the same decoding and null default
	 * as the other list queries.
	 */
	public static String getSupportedTimeLapseDurations_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getSupportedTimeLapseDurations(sessionID);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getSupportedTimeLapseIntervals(int sessionID);

	/**
	 * Supported time-lapse intervals as an encoded String, the counterpart of
	 * setTimeLapseInterval_Jni.
	 */
	public static String getSupportedTimeLapseIntervals_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = getSupportedTimeLapseIntervals(sessionID);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getSupportedVideoSizes(int sessionID);

	/**
	 * Supported video sizes as an encoded String, the counterpart of setVideoSize_Jni.
	 */
	public static String getSupportedVideoSizes_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException {
		String nativeValue = getSupportedVideoSizes(sessionID);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getSupportedWhiteBalances(int sessionID);

	/**
	 * Supported white balances as an encoded String. setWhiteBalance_Jni takes an int, so parsing
	 * is left to the caller.
	 */
	public static String getSupportedWhiteBalances_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException {
		String nativeValue = getSupportedWhiteBalances(sessionID);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String setBurstNumber(int sessionID, int number);

	/**
	 * Forwards number unchanged, without comparing it against getSupportedBurstNumbers_Jni. It
	 * returns false on the catch-all path.
	 */
	public static boolean setBurstNumber_Jni(int sessionID, int number) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = setBurstNumber(sessionID, number);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Takes an ICatchCamByteArray object, not a raw array. Only the reference crosses JNI, and
	 * Java reads nothing from it before the call.
	 */
	private static native String setByteArrayPropertyValue(int sessionID, int icatchPropertyId, ICatchCamByteArray propertyValue, int fileHandle);

	/**
	 * Rethrows the same four types as the other setters. It has no IchOutOfMemoryException catch,
	 * unlike the byte-array getter.
	 */
	public static boolean setByteArrayPropertyValue_Jni(int sessionID, int icatchPropertyId, ICatchCamByteArray propertyValue, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException {
		String nativeValue = setByteArrayPropertyValue(sessionID, icatchPropertyId, propertyValue, fileHandle);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String setCaptureDelay(int sessionID, int delay);

	/**
	 * Forwards delay unchanged. Java does no range checking against getSupportedCaptureDelays_Jni.
	 */
	public static boolean setCaptureDelay_Jni(int sessionID, int delay) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = setCaptureDelay(sessionID, delay);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String setDateStamp(int sessionID, int index);

	/**
	 * The parameter is named index but is forwarded as a plain int, with no bounds check against
	 * the supported date-stamp list.
	 */
	public static boolean setDateStamp_Jni(int sessionID, int index) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = setDateStamp(sessionID, index);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String setImageSize(int sessionID, String size);

	/**
	 * The size String is passed straight to native code. Java does not check that it matches one
	 * of the supported image sizes.
	 */
	public static boolean setImageSize_Jni(int sessionID, String size) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = setImageSize(sessionID, size);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String setLightFrequency(int sessionID, int frequency);

	/**
	 * Forwards frequency unchanged and returns the decoded boolean, or false from the catch-all
	 * path.
	 */
	public static boolean setLightFrequency_Jni(int sessionID, int frequency) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = setLightFrequency(sessionID, frequency);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String setProperty(int sessionID, int propertyId, byte[] propertyValue, int fileHandle);

	/**
	 * Raw-array setter with a fileHandle. The array is passed without a length or null check, and
	 * the result is decoded as a boolean.
	 */
	public static boolean setProperty_Jni(int sessionID, int propertyId, byte[] propertyValue, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException {
		String nativeValue = setProperty(sessionID, propertyId, propertyValue, fileHandle);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String setSeamless(int sessionID, int index);

	/**
	 * index is forwarded as is, just as in the other index-taking setters.
	 */
	public static boolean setSeamless_Jni(int sessionID, int index) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = setSeamless(sessionID, index);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String setSlowMotion(int sessionID, int index);

	/**
	 * Forwards index for the slow-motion setting. As with the other setters, false does not tell a
	 * refusal apart from a swallowed decoding failure.
	 */
	public static boolean setSlowMotion_Jni(int sessionID, int index) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = setSlowMotion(sessionID, index);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String setStreamingInfo(int sessionID, String jInfo);

	/**
	 * jInfo goes to native code unchanged. It is not compared with the strings from
	 * getSupportedStreamingInfos_Jni.
	 */
	public static boolean setStreamingInfo_Jni(int sessionID, String jInfo) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException {
		String nativeValue = setStreamingInfo(sessionID, jInfo);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String setTimeLapseDuration(int sessionID, int duration);

	/**
	 * Forwards duration unchanged, with the same rethrown types and false default as the other
	 * setters.
	 */
	public static boolean setTimeLapseDuration_Jni(int sessionID, int duration) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = setTimeLapseDuration(sessionID, duration);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String setTimeLapseInterval(int sessionID, int interval);

	/**
	 * Forwards interval unchanged and returns the decoded boolean.
	 */
	public static boolean setTimeLapseInterval_Jni(int sessionID, int interval) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = setTimeLapseInterval(sessionID, interval);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String setUpsideDown(int sessionID, int index);

	/**
	 * index is forwarded without a bounds check; the result is decoded as a boolean and is false
	 * on the catch-all path.
	 */
	public static boolean setUpsideDown_Jni(int sessionID, int index) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = setUpsideDown(sessionID, index);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String setVideoSize(int sessionID, String size);

	/**
	 * The size String is passed through, as in setImageSize_Jni. No format or membership check
	 * happens in Java.
	 */
	public static boolean setVideoSize_Jni(int sessionID, String size) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = setVideoSize(sessionID, size);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String setWhiteBalance(int sessionID, int whiteBalance);

	/**
	 * Forwards whiteBalance unchanged. Like every wrapper here, it leaves the native call outside
	 * the try, so exceptions from that call propagate without being printed.
	 */
	public static boolean setWhiteBalance_Jni(int sessionID, int whiteBalance) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException {
		String nativeValue = setWhiteBalance(sessionID, whiteBalance);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchDevicePropException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

}
