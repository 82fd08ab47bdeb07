/*
 * Registers and unregisters device event listeners with the native layer for a given session. On
 * add, the listener object and its numeric ID go down together; removal is keyed by session, event
 * type and listener ID only. Both wrappers rethrow the declared listener and session errors from
 * result parsing and turn any other parsing error into false.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.core.util.event.CoreEventListener;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;

public class JPancamControl {

	static {
		NativeLibraryLoader.loadLibrary();
	}

	// 1、设备控制 
	// 设置设备事件监听器
	public static boolean addEventListener_Jni(int sessionID, int eventType,
			CoreEventListener listener,int listenerID)
			throws IchListenerExistsException, IchInvalidSessionException {
		String value = addEventListener(sessionID,eventType,listener,listenerID);
		try {
			return NativeValueExtractor.extractNativeBoolValue(value);
		} catch (IchListenerExistsException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static native String addEventListener(int sessionID, int eventType,CoreEventListener listener,int listenerID);

	// 从设备删除指定的设备事件监听器
	public static boolean removeEventListener_Jni(int sessionID, int eventType,int listenerID)
			throws IchListenerNotExistsException, IchInvalidSessionException {
		// No listener object is passed, so the listenerID given at registration is what identifies
		// the listener to remove.
		String value = removeEventListener(sessionID, eventType,listenerID);
		try {
			return NativeValueExtractor.extractNativeBoolValue(value);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchListenerNotExistsException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static native String removeEventListener(int sessionID, int eventType, int listenerID);
}
