/*
 * Declares a drawing surface known to the native renderer by an int id, with a settable viewport.
 */
package com.evsalor.pancam.customer.surface;

import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;

/**
 * A drawing surface registered with the native renderer, known there by its id.
 */
public interface ICatchISurfaceContext {

	int getSurfaceID();

	boolean setViewPort(int x, int y, int width, int height) throws IchGLSurfaceNotSetException;
}
