/*
 * Pushes image data into the GL display path and switches rendering on or off by ID. update_Jni
 * hands a byte array with its size, dimensions, rotation degree and aspect ratio to native code;
 * the render switches take an int flag rather than a boolean. Results come back as strings parsed
 * by NativeValueExtractor into a boolean or int, with declared errors rethrown and others printed
 * and mapped to false or -1.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;

public class JPancamImage {
	static {
		NativeLibraryLoader.loadLibrary();
	}

	// 1、显示控制
	// 更新GL图像数据
	public static boolean update_Jni(int index, int size, int width, int height, byte[] yuvData, int degree, float aspectRatio) 
			throws IchInvalidArgumentException{
		// Java performs no check tying size to yuvData.length, so callers must keep the two
		// consistent.
		String result = update(index, size, width, height, yuvData, degree, aspectRatio);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchInvalidArgumentException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String update(int index, int size, int width, int height, byte[] yuvData, int degree, float aspectRatio);

	// 更新GL渲染线程
	public static boolean enableRender_Jni(int id, int enabled) 
			throws IchInvalidSessionException,IchInvalidArgumentException{
		// Session and argument errors are rethrown before the generic catch; anything else from
		// the parse becomes false.
		String result = enableRender(id, enabled);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        }catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchInvalidArgumentException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String enableRender(int id, int enabled);

	// 更新GL渲染线程－软解
	public static int enableGLRender_Jni(int id, int enabled)
			throws IchInvalidSessionException, IchInvalidArgumentException {
		// Unlike enableRender_Jni this returns the parsed int, with -1 after a parse error.
		String result = enableGLRender(id, enabled);
        try {
            return NativeValueExtractor.extractNativeIntValue(result);
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchInvalidArgumentException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
	}
	
	private static native String enableGLRender(int id, int enabled);

	public static boolean clear_Jni(int id) {
		// No checked exceptions are declared, so any failed parse of the answer returns false.
		String result = clear(id);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String clear(int id);
}
