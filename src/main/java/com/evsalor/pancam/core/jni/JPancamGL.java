/*
 * Wraps native control of panorama GL objects, each addressed by an int glID: initialisation,
 * release, format and panorama-type changes, attaching and detaching render surfaces, and two int
 * queries. Every method sends its arguments to a private native method that returns a string, then
 * parses it with NativeValueExtractor into a boolean or int. Errors named in a method's throws
 * clause are rethrown from the parse so callers can react to them; any other exception is printed
 * and mapped to false or -1. Six of the calls declare IchGLNotInitedException and rethrow it when
 * the native answer reports it.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.customer.exception.IchGLAlreadyInitedException;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLNotInitedException;
import com.evsalor.pancam.customer.exception.IchGLPanoramaTypeNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceAlreadySetException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

public class JPancamGL {
	static {
		// Loads the native library on first use of the class, before any of the native methods
		// below can be called.
		NativeLibraryLoader.loadLibrary();
	}

	// 1 GL 控制接口
	//初始化GL
	public static boolean init_Jni(int glID) 
			throws IchGLAlreadyInitedException,
						 IchGLPanoramaTypeNotSupportedException {
		// A repeated init or an unsupported panorama type comes back as a typed exception rather
		// than false; the catches must stay ahead of the generic Exception clause to keep that.
		String result = init(glID);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchGLAlreadyInitedException e) {
            throw e;
        } catch (IchGLPanoramaTypeNotSupportedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String init(int glID);

	// 释放GL资源
	public static boolean release_Jni(int glID)
			throws IchGLNotInitedException {
		// Release failures other than the not-initialised error are printed and reported as false.
		String result = release(glID);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchGLNotInitedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String release(int glID);

	// 清除全景类型
	public static boolean clearFormat_Jni(int glID)
			throws IchGLNotInitedException {
		String result = clearFormat(glID);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchGLNotInitedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String clearFormat(int glID);

	//改变全景类型
	public static boolean changePanoramaType_Jni(int oldGlID, int glID)
			throws IchGLPanoramaTypeNotSupportedException, IchGLNotInitedException, IchInvalidArgumentException {
		// Both the old and new IDs are passed; a rejected pair shows up as
		// IchInvalidArgumentException, while an unsupported target type has its own exception.
		String result = changePanoramaType(oldGlID, glID);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchGLNotInitedException e) {
            throw e;
        } catch (IchGLPanoramaTypeNotSupportedException e) {
            throw e;
        } catch (IchInvalidArgumentException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String changePanoramaType(int oldGlID, int glID);

	//设置全景类型
	public static boolean setFormat_Jni(int glID, int layout, int width, int height)
			throws IchGLNotInitedException, IchGLFormatNotSupportedException {
		// layout, width and height are not checked here; an unsupported combination surfaces as
		// IchGLFormatNotSupportedException from the parse.
		String result = setFormat(glID, layout, width, height);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchGLNotInitedException e) {
            throw e;
        } catch (IchGLFormatNotSupportedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String setFormat(int glID, int layout, int width, int height);

	// 设置渲染窗口id
	public static boolean setSurface_Jni(int glID, int surface, int index)
			throws IchGLNotInitedException,IchGLSurfaceAlreadySetException {
		
		// surface and index are plain ints handed to native code; setting one already set raises
		// IchGLSurfaceAlreadySetException, the counterpart of the not-set error in
		// removeSurface_Jni.
		String result = setSurface(glID, surface, index);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchGLNotInitedException e) {
            throw e;
        } catch (IchGLSurfaceAlreadySetException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String setSurface(int glID, int surface, int index);

	// 移除渲染窗口id
	public static boolean removeSurface_Jni(int glID, int surface, int index)
			throws IchGLNotInitedException,IchGLSurfaceNotSetException {
		
		// Takes the same glID, surface and index triple as setSurface_Jni.
		String result = removeSurface(glID, surface, index);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchGLNotInitedException e) {
            throw e;
        } catch (IchGLSurfaceNotSetException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String removeSurface(int glID, int surface, int index);

	// 删除全景的GL对象
	public static boolean removeGL_Jni(int glID) {
		
		// Unlike release_Jni this declares no checked exceptions, so every parse failure, whatever
		// its type, ends as false.
		String result = removeGL(glID);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String removeGL(int glID);

	// 获取防抖状态
	public static int getPancamGLStablization_Jni(int param) {
		
		// Returns the parsed int; -1 is the fallback after a printed parse error.
		String result =getPancamGLStablization(param);
        try {
            return NativeValueExtractor.extractNativeIntValue(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
	}
	
	private static native String getPancamGLStablization(int param);

	// 获取传输类型
	public static int getPancamGLTransport_Jni(int value) {
		
		// The argument named value is an input; the result is the parsed native string, or -1
		// after a parse error.
		String result = getPancamGLTransport(value);
        try {
            return NativeValueExtractor.extractNativeIntValue(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
	}
	
	private static native String getPancamGLTransport(int value);
}
