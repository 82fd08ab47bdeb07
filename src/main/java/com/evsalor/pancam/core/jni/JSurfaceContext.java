/*
 * Manages native rendering contexts tied to an Android Surface. createSurfaceContext_Jni returns
 * an integer id, and the other methods take that id as contextId to delete the context or set its
 * viewport. Native result strings are converted by NativeValueExtractor, and failures are printed
 * and turned into -1 or false. Only setViewPort_Jni lets a surface-not-set error reach the caller.
 */
package com.evsalor.pancam.core.jni;

import android.view.Surface;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;

public class JSurfaceContext {

    static {
        NativeLibraryLoader.loadLibrary();
    }

    private native static String createSurfaceContext(Surface previewSurface);

    /**
     * A result of -1 means extraction failed. The native call runs outside the try, so exceptions
     * it throws are not caught here.
     */
    public static int createSurfaceContext_Jni(Surface previewSurface) {
        String nativeResult = createSurfaceContext(previewSurface);
        int ret = -1;

        try {
            ret = NativeValueExtractor.extractNativeIntValue(nativeResult);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;

    }

    private native static String deleteSurfaceContext(int contextId);

    /**
     * Returns false when the delete fails as well as when extraction fails, with no exception
     * raised to the caller.
     */
    public static boolean deleteSurface_Jni(int contextId) {
        String nativeResult = deleteSurfaceContext(contextId);
        boolean ret = false;

        try {
            ret = NativeValueExtractor.extractNativeBoolValue(nativeResult);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    private native static String setViewPort(int contextId, int x, int y, int readWidth, int readHeight);

    /**
     * The rectangle is passed to native code as is, with no range checks on this side. A
     * surface-not-set error reaches the caller, and any other failure gives false.
     */
    public static boolean setViewPort_Jni(int contextId, int x, int y, int readWidth, int readHeight) throws IchGLSurfaceNotSetException {
        String nativeResult = setViewPort(contextId, x, y, readWidth, readHeight);
        boolean ret = false;

        try {
            ret = NativeValueExtractor.extractNativeBoolValue(nativeResult);
        } catch (IchGLSurfaceNotSetException be) {
            throw be;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

}
