/*
 * Each public _Jni method calls its private native twin with the same arguments and gets back the
 * reply as a String. NativeValueExtractor turns that String into a boolean, an int or a double.
 * Unlike JCameraPlayback, no exception is passed to the caller, so a decoding failure looks the
 * same as a real false or -1.
 */
package com.evsalor.control.core.jni;

import com.evsalor.control.core.jni.extractor.NativeValueExtractor;
import com.evsalor.control.core.jni.util.NativeLibraryLoader;


/**
 * JNI bindings for the connection settings of a transport. Every call names the transport by its type and fields; the wrappers print a decoding failure and return the default.
 */
public class JCameraConfig {

	static {
		// This runs once, when the class is first used. Without it, the first native call would
		// fail with UnsatisfiedLinkError.
		NativeLibraryLoader.loadLibrary();
	}

	/**
	 * This overload takes intervalTimeInsecs; the one further down has no interval. Its reply is
	 * an encoded String that only the matching wrapper decodes.
	 */
	private static native String setConnectionCheckParam(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor, int checkCount, double intervalTimeInsecs, int PTPCheckCount);

	/**
	 * ret starts as false and stays false if decoding throws, so true comes back only when the
	 * reply decodes to true.
	 */
	public static boolean setConnectionCheckParam_Jni(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor, int checkCount, double intervalTimeInsecs, int PTPCheckCount) {
		String nativeValue = setConnectionCheckParam(transportType, ipAddr, vendorID, productID, fileDescriptor, checkCount, intervalTimeInsecs, PTPCheckCount);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String disablePTPIP(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor);

	/**
	 * Same decoding as above: false means either the native side reported failure or its reply
	 * could not be decoded.
	 */
	public static boolean disablePTPIP_Jni(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor) {
		String nativeValue = disablePTPIP(transportType, ipAddr, vendorID, productID, fileDescriptor);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String disableSocketIO(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor);

	/**
	 * The five transport arguments pick the connection. As before, false also covers a reply that
	 * could not be decoded.
	 */
	public static boolean disableSocketIO_Jni(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor) {
		String nativeValue = disableSocketIO(transportType, ipAddr, vendorID, productID, fileDescriptor);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String enablePTPIP(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor);

	/**
	 * Same false default. The arguments are the same five as the disable calls.
	 */
	public static boolean enablePTPIP_Jni(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor) {
		String nativeValue = enablePTPIP(transportType, ipAddr, vendorID, productID, fileDescriptor);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String enablePtpReconnect(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor, boolean enableAutoReconnect);

	/**
	 * enableAutoReconnect is the only extra argument, and it goes to the native side unchanged.
	 */
	public static boolean enablePtpReconnect_Jni(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor, boolean enableAutoReconnect) {
		String nativeValue = enablePtpReconnect(transportType, ipAddr, vendorID, productID, fileDescriptor, enableAutoReconnect);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String enableSocketIO(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor);

	/**
	 * Same false default when decoding fails.
	 */
	public static boolean enableSocketIO_Jni(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor) {
		String nativeValue = enableSocketIO(transportType, ipAddr, vendorID, productID, fileDescriptor);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getPtpTimeoutCheckCount(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor);

	/**
	 * Returns -1 when decoding throws, so a caller can only read -1 as "no value".
	 */
	public static int getPtpTimeoutCheckCount_Jni(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor) {
		String nativeValue = getPtpTimeoutCheckCount(transportType, ipAddr, vendorID, productID, fileDescriptor);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String getPtpTimeoutCheckIntervalInSecs(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor);

	/**
	 * The default is the int -1 widened to -1.0; a decoded interval replaces it.
	 */
	public static double getPtpTimeoutCheckIntervalInSecs_Jni(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor) {
		String nativeValue = getPtpTimeoutCheckIntervalInSecs(transportType, ipAddr, vendorID, productID, fileDescriptor);
		double ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeDoubleValue(nativeValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * This overload has no interval argument. Java tells the two apart by argument count: seven
	 * here, eight above.
	 */
	private static native String setConnectionCheckParam(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor, int checkCount, int PTPCheckCount);

	/**
	 * Same false default as the eight-argument version.
	 */
	public static boolean setConnectionCheckParam_Jni(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor, int checkCount, int PTPCheckCount) {
		String nativeValue = setConnectionCheckParam(transportType, ipAddr, vendorID, productID, fileDescriptor, checkCount, PTPCheckCount);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}}
