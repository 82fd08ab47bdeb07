/*
 * Registers an Android Surface with the native renderer once, in the constructor, and then works
 * only through the returned id.
 */
package com.evsalor.pancam.customer.surface;

import android.view.Surface;

import com.evsalor.pancam.core.jni.JSurfaceContext;
import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;

/**
 * Registers an Android Surface with the native renderer; the viewport is the part of the surface
 * that is drawn into.
 */
public class ICatchSurfaceContext implements ICatchISurfaceContext {
	/**
	 * Id from createSurfaceContext_Jni, fixed for the life of this object.
	 */
	private final int surfaceID;

	public ICatchSurfaceContext(Surface surface) {
		surfaceID = JSurfaceContext.createSurfaceContext_Jni(surface);
	}

	@Override
	public int getSurfaceID() {
		return surfaceID;
	}

	@Override
	public boolean setViewPort(int x, int y, int width, int height) throws IchGLSurfaceNotSetException {
		// x, y, width and height are passed unchanged to the native side for this surface id.
		return JSurfaceContext.setViewPort_Jni(surfaceID, x, y, width, height);
	}
}
