/*
 * Drives the view of a GL object addressed by glID: rotation by angle and axis or by rotation
 * components with a receiver and timestamp, distance, scale, reset, and feeding accelerometer and
 * gyroscope samples with timestamps. Each wrapper forwards to a private native method returning a
 * string and parses it with NativeValueExtractor into a boolean. IchInvalidArgumentException is
 * rethrown where declared; every other parse error is printed and becomes false.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

public class JPancamGLTransform {
	static {
		// Loads the native library on first use of the class, so the native methods are available
		// before any wrapper runs.
		NativeLibraryLoader.loadLibrary();
	}

	// 2 GL 旋转、平移、缩放......
	// 旋转
	public static boolean rotate_Jni(int glID, float angle, float x, float y, float z)
			throws IchInvalidArgumentException {
		// angle and the x, y, z axis go straight to native code with no normalisation on the Java
		// side.
		String result = rotateA(glID, angle, x, y, z);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchInvalidArgumentException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	/**
	 * The two rotate_Jni overloads map to differently named natives, rotateA and rotateB, so each
	 * JNI symbol stays unique without the signature-suffixed names Java requires for overloaded
	 * native methods.
	 */
	private static native String rotateA(int glID, float angle, float x, float y, float z);

	// 旋转
	public static boolean rotate_Jni(int glID, int receiver,  float quatention_w, float quatention_x, float quatention_y,long timestamp_us)
			throws IchInvalidArgumentException {
		// This overload takes six arguments against five for the axis-angle one, so calls are told
		// apart by count; receiver, the three quatention values and timestamp_us pass through
		// unchanged.
		String result = rotateB(glID, receiver, quatention_w, quatention_x, quatention_y,timestamp_us);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchInvalidArgumentException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String rotateB(int glID, int receiver,  float quatention_w, float quatention_x, float quatention_y,long timestamp_us);

	// 移动(缩放)
	public static boolean locate_Jni(int glID, float distance)
			throws IchInvalidArgumentException {
		// distance is passed as is; a rejected value comes back as IchInvalidArgumentException.
		String result = locate(glID, distance);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchInvalidArgumentException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String locate(int glID, float distance);

	// 重置(复位)
	public static boolean reset_Jni(int glID) {
		// Declares no checked exception, so a failed parse of the reset answer yields false.
		String result = reset(glID);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String reset(int glID);

	// 拉伸
	public static boolean scale_Jni(int glID, float scale)
			throws IchInvalidArgumentException {
		String result = scale(glID, scale);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchInvalidArgumentException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String scale(int glID, float scale);

	// 移除GL变换对象
	public static boolean removeGLTransform_Jni(int glID) {
		String result = removeGLTransform(glID);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String removeGLTransform(int glID);

	// 更新加速计数据
	public static boolean updateAccel_Jni(int glID, float x, float y, float z, long timestamp_us)
			throws IchInvalidArgumentException {
		// The long timestamp goes in the same call as the three readings, so each sample carries
		// its own time.
		String result = updateAccel(glID, x, y, z, timestamp_us);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchInvalidArgumentException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String updateAccel(int glID, float x, float y, float z, long timestamp_us);

	// 更新陀螺仪数据
	public static boolean updateGyro_Jni(int glID, float x, float y, float z, long timestamp_us)
			throws IchInvalidArgumentException {
		// Same shape as updateAccel_Jni: three float readings plus a timestamp, with invalid input
		// rethrown as IchInvalidArgumentException.
		String result = updateGyro(glID, x, y, z, timestamp_us);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchInvalidArgumentException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String updateGyro(int glID, float x, float y, float z, long timestamp_us);
}
