/*
 * Wraps the native session lifecycle: create a session id, prepare it for either a network source
 * or a UVC source, attach or detach event listeners per stream type, then delete or destroy it.
 * Each public _Jni method calls a native method that returns a String and passes that String to
 * NativeValueExtractor to get an int or a boolean. When extraction throws something the method
 * does not rethrow, it prints the error and returns the default (-1 or false). The session int
 * from createSession_Jni is the key every other call takes.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.core.util.event.CoreEventListener;
import com.evsalor.pancam.customer.type.ICatchGLColor;
import com.evsalor.pancam.customer.type.ICatchGLDisplayPPI;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;

public class JPancamSession {

	static {
		// Runs once during class initialization, so it completes before any wrapper or native
		// method here is first invoked; if it throws, the class fails to initialize
		// (ExceptionInInitializerError, then NoClassDefFoundError on later use).
		NativeLibraryLoader.loadLibrary();
	}

	/**
	 * Returns -1, the value the local starts with, whenever extraction throws; the exception is
	 * only printed.
	 */
	public static int createSession_Jni() {
		String nativeValue = createSession();
		int session = -1;
		try {
			session = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return session;
	}
	
	/**
	 * Only IchListenerExistsException from extraction reaches the caller; any other failure is
	 * printed and yields false. The videoStream flag goes to the native parameter named ret.
	 */
	public static boolean addEventListener_Jni(int session, CoreEventListener listener, int streamType, boolean videoStream) 
	       throws IchListenerExistsException{
		String resultStr = addEventListener(session, listener, streamType, videoStream);
		boolean isSuccessed = false;
		try {
			isSuccessed = NativeValueExtractor.extractNativeBoolValue(resultStr);
		} catch(IchListenerExistsException ex){
			throw ex;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSuccessed;
	}
	
	public static boolean removeEventListener_Jni(int session, int streamType, boolean videoStream) 
			throws IchListenerNotExistsException{
		String resultStr = removeEventListener(session, streamType, videoStream);
		boolean isSuccessed = false;
		try {
			isSuccessed = NativeValueExtractor.extractNativeBoolValue(resultStr);
		} catch(IchListenerNotExistsException ex){
			throw ex;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSuccessed;
	}

	/**
	 * Unlike destroySession_Jni, every extraction failure here is printed and swallowed, so false
	 * is the only failure signal.
	 */
	public static boolean deleteSession_Jni(int session){
		boolean b=false;
		String nativeValue = deleteSession(session);
		try {
			b = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return b;
	}

	public static boolean destroySession_Jni(int session)throws IchInvalidSessionException{
		boolean b=false;
		String nativeValue = destroySession(session);
		try {
			b = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

	/**
	 * Network variant: option travels in the native filePath slot, the colour is split into
	 * separate alpha, red, green and blue ints, and the PPI is split into x and y floats. A null
	 * bkgColor or ppi throws NullPointerException before the native call is made.
	 */
	public static boolean prepareSession_Jni(int session, String ipAddr, String option,
                                             ICatchGLColor bkgColor, ICatchGLDisplayPPI ppi) {
		boolean bRet = false;
		String nativeValue = prepareSessionNET(session, ipAddr, option,
				bkgColor.getA(), bkgColor.getR(), bkgColor.getG(), bkgColor.getB(),
				ppi.getXdpi(), ppi.getYdpi());
		try {
			bRet = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bRet;
	}

	/**
	 * UVC variant, picked by signature (a boolean autodetect flag and a size instead of an address
	 * string); it uses the same colour and PPI unpacking and the same false-on-failure rule.
	 */
	public static boolean prepareSession_Jni(int session, boolean bAutodetect, int width, int height, int downsamplingType,
                                             ICatchGLColor bkgColor, ICatchGLDisplayPPI ppi) {
		boolean bRet = false;
		String nativeValue = prepareSessionUVC(session, bAutodetect, width, height, downsamplingType,
				bkgColor.getA(), bkgColor.getR(), bkgColor.getG(), bkgColor.getB(),
				ppi.getXdpi(), ppi.getYdpi());
		try {
			bRet = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bRet;
	}

	private static native String createSession();

	private static native String prepareSessionNET(int sessionID, String ipAddr, String filePath,
                                                   int alpha, int red, int green, int blue, float xdpi, float ydpi);

	private static native String prepareSessionUVC(int sessionID, boolean bAutodetect, int width, int height, int downsamplingType,
                                                   int alpha, int red, int green, int blue, float xdpi, float ydpi);

	private static native String deleteSession(int session);
	
	private static native String destroySession(int session);
	
	public static native String addEventListener(int session, CoreEventListener listener,
                                                  int eventType, boolean ret);
	
	public static native String removeEventListener(int session, int eventType, boolean ret);

}
