/*
 * Exposes native stabilization controls as static methods: enable, disable, read its info, and
 * remove it from a stream. Each method converts the native result string with
 * NativeValueExtractor. An IchGLNotInitedException reaches the caller from every method except
 * removeStreamStablization_Jni, which turns every failure into false. Other errors are printed and
 * give false, or null for the info string.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.customer.exception.IchGLNotInitedException;

public class JStreamStablization {

    static {
        // Loads the native library when the class is initialized, so the native methods below can
        // be bound.
        NativeLibraryLoader.loadLibrary();
    }

    private native static String enableStablization(int sdkHandle);

    public static boolean enableStablization_Jni(int sdkHandle) throws IchGLNotInitedException {
        String nativeResult = enableStablization(sdkHandle);
        boolean ret = false;

        try {
            ret = NativeValueExtractor.extractNativeBoolValue(nativeResult);
        } catch (IchGLNotInitedException ie) {
            throw ie;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    private native static String getStablizationInfo(int sdkHandle);

    /**
     * The info is returned as the extracted string with no further parsing. If extraction fails
     * with anything other than the not-inited error, the result is null rather than an empty
     * string.
     */
    public static String getStablizationInfo_Jni(int sdkHandle) throws IchGLNotInitedException {
        String nativeResult = getStablizationInfo(sdkHandle);
        String str = null;

        try {
            str = NativeValueExtractor.extractNativeStringValue(nativeResult);
        } catch (IchGLNotInitedException ie) {
            throw ie;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    private native static String disableStablization(int sdkHandle);

    public static boolean disableStablization_Jni(int sdkHandle) throws IchGLNotInitedException {
        String nativeResult = disableStablization(sdkHandle);
        boolean ret = false;

        try {
            ret = NativeValueExtractor.extractNativeBoolValue(nativeResult);
        } catch (IchGLNotInitedException ie) {
            throw ie;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    private native static String removeStreamStablization(int sdkHandle);

    /**
     * Declares no exceptions: even a not-inited error is printed and reported as false.
     */
    public static boolean removeStreamStablization_Jni(int sdkHandle) {
        String nativeResult = removeStreamStablization(sdkHandle);
        boolean ret = false;

        try {
            ret = NativeValueExtractor.extractNativeBoolValue(nativeResult);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

}
