/*
 * Each public _Jni method calls its private native twin and has NativeValueExtractor turn the
 * String reply into an int, a String or a boolean. Only the extraction sits inside the try, so the
 * camera exceptions come from there. Each wrapper passes on the exceptions it declares and catches
 * everything else. The defaults are -1 for counts and sizes, null for strings and false for
 * booleans.
 */
package com.evsalor.control.core.jni;

import com.evsalor.control.core.jni.extractor.NativeValueExtractor;
import com.evsalor.control.core.jni.util.NativeLibraryLoader;
import com.evsalor.control.customer.exception.IchCameraModeException;
import com.evsalor.control.customer.exception.IchNoSuchPathException;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchDeviceException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchNoSuchFileException;
import com.evsalor.reliant.customer.exception.IchSocketException;

/**
 * JNI bindings for the camera file functions. Files go down as their JSON form and lists come
 * back as JSON entries separated by "##"; each native reply is decoded with NativeValueExtractor,
 * the declared exceptions are rethrown and any other failure gives the default.
 */
public class JCameraPlayback {

	static {
		// Loads the native library once, when the class is first used, before any native method
		// below can run.
		NativeLibraryLoader.loadLibrary();
	}

	private static native String getFileCount(int sessionID);

	/**
	 * Socket, camera-mode and invalid-session exceptions reach the caller. Any other failure gives
	 * -1, which ICatchCameraPlaybackImpl returns unchanged.
	 */
	public static int getFileCount_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException {
		String nativeValue = getFileCount(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			// The printed stack trace is the only record of a failure outside the declared types;
			// the caller sees only the default. This catch must come after the specific ones,
			// because Java rejects catches made unreachable by an earlier broader one.
			e.printStackTrace();
		}
		return ret;
	}

	private static native String listFiles(int sessionID, int fileType);

	/**
	 * Returns the decoded reply still joined; ICatchCameraPlaybackImpl splits it on "##". An
	 * undecodable reply gives null, and the splitter turns that into an empty list.
	 */
	public static String listFiles_Jni(int sessionID, int fileType) throws IchSocketException, IchCameraModeException, IchNoSuchPathException, IchInvalidSessionException {
		String nativeValue = listFiles(sessionID, fileType);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchNoSuchPathException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String listFiles(int sessionID, int fileType, int startIndex, int endIndex, int timeoutInSecs);

	/**
	 * Same as the two-argument listing, with the index range and timeout passed through.
	 * No-such-path also reaches the caller here.
	 */
	public static String listFiles_Jni(int sessionID, int fileType, int startIndex, int endIndex, int timeoutInSecs) throws IchSocketException, IchCameraModeException, IchNoSuchPathException, IchInvalidSessionException {
		String nativeValue = listFiles(sessionID, fileType, startIndex, endIndex, timeoutInSecs);
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchNoSuchPathException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * The caller owns and sizes buffer, and it is passed to the native side. Only a byte count
	 * comes back, in the encoded reply.
	 */
	private static native String getThumbnail(int sessionID, String file, byte[] buffer);

	/**
	 * Five exception types reach the caller here, IchBufferTooSmallException among them.
	 * Everything else gives -1, which ICatchCameraPlaybackImpl turns into a null thumbnail.
	 */
	public static int getThumbnail_Jni(int sessionID, String file, byte[] buffer) throws IchSocketException, IchCameraModeException, IchInvalidArgumentException, IchInvalidSessionException, IchBufferTooSmallException {
		String nativeValue = getThumbnail(sessionID, file, buffer);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidArgumentException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchBufferTooSmallException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String downloadFile(int sessionID, String file, String path);

	/**
	 * path goes unchanged to the native side as the destination. No-such-file and device
	 * exceptions reach the caller; every other failure gives false.
	 */
	public static boolean downloadFile_Jni(int sessionID, String file, String path) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchNoSuchFileException, IchDeviceException {
		String nativeValue = downloadFile(sessionID, file, path);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchNoSuchFileException e) {
			throw e;
		} catch (IchDeviceException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String cancelFileDownload(int sessionID);

	/**
	 * Takes no file argument, only the session. false covers both a refused cancel and an
	 * undecodable reply.
	 */
	public static boolean cancelFileDownload_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException {
		String nativeValue = cancelFileDownload(sessionID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static native String deleteFile(int sessionID, String file);

	/**
	 * Unlike the listing calls, no-such-path is not passed on here, but no-such-file is. Other
	 * failures give false.
	 */
	public static boolean deleteFile_Jni(int sessionID, String file) throws IchSocketException, IchCameraModeException, IchNoSuchFileException, IchInvalidSessionException {
		String nativeValue = deleteFile(sessionID, file);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchSocketException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchNoSuchFileException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
}
