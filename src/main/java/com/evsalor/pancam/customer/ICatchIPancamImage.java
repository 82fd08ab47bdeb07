/*
 * Declares how a still image is shown: rendered either to a surface context or through a GL
 * renderer, then fed with update calls and emptied with clear.
 */
package com.evsalor.pancam.customer;

import com.evsalor.pancam.customer.gl.ICatchIPancamGL;
import com.evsalor.pancam.customer.stream.ICatchIStreamProvider;
import com.evsalor.pancam.customer.surface.ICatchISurfaceContext;
import com.evsalor.pancam.customer.type.ICatchGLImage;
import com.evsalor.pancam.customer.type.ICatchGLImageRaw;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;

/**
 * Still image shown through a pancam session.
 */
public interface ICatchIPancamImage {

	boolean enableRender(ICatchISurfaceContext context);

	/**
	 * Returns a stream provider rather than a boolean, and can throw IchPermissionDeniedException.
	 */
	ICatchIStreamProvider disableRender() throws IchInvalidSessionException, IchPermissionDeniedException;

	ICatchIPancamGL enableGLRender();

	/**
	 * threadType selects a variant of the no-argument form.
	 */
	ICatchIPancamGL enableGLRender(int threadType);

	boolean update(ICatchGLImage image) throws IchInvalidArgumentException;

	/**
	 * Same as the one-argument update, with an extra float interval.
	 */
	boolean update(ICatchGLImage image, float interval) throws IchInvalidArgumentException;

	/**
	 * Raw image variant; it also has an interval overload.
	 */
	boolean update(ICatchGLImageRaw image) throws IchInvalidArgumentException;

	boolean update(ICatchGLImageRaw image, float interval) throws IchInvalidArgumentException;

	/**
	 * Declares no exception and returns a boolean.
	 */
	boolean clear();
}
