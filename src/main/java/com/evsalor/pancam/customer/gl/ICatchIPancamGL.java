/*
 * Declares a GL renderer such as the one enableGLRender returns. init, with or without a panorama
 * type, comes first, since the other calls declare IchGLNotInitedException. setSurface and
 * removeSurface attach and detach an ICatchISurfaceContext by surface type, setFormat fixes the
 * input format and size, and getPancamGLTransform gives the view transform.
 */
package com.evsalor.pancam.customer.gl;

import com.evsalor.pancam.customer.exception.IchGLAlreadyInitedException;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLNotInitedException;
import com.evsalor.pancam.customer.exception.IchGLPanoramaTypeNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceAlreadySetException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;
import com.evsalor.pancam.customer.surface.ICatchISurfaceContext;
import com.evsalor.reliant.customer.exception.IchDeprecatedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

/**
 * GL rendering of a pancam stream or image.
 */
public interface ICatchIPancamGL {

	boolean init() throws IchDeprecatedException, IchGLAlreadyInitedException, IchGLPanoramaTypeNotSupportedException;

	/**
	 * Overload that picks the panorama type up front; the type can be changed later with
	 * changePanoramaType.
	 */
	boolean init(int panoramaType) throws IchDeprecatedException, IchGLAlreadyInitedException, IchGLPanoramaTypeNotSupportedException;

	boolean changePanoramaType(int panoramaType) throws IchGLPanoramaTypeNotSupportedException, IchGLNotInitedException, IchInvalidArgumentException;

	ICatchIPancamGLTransform getPancamGLTransform() throws IchDeprecatedException;

	boolean release() throws IchDeprecatedException, IchGLNotInitedException;

	boolean removeSurface(int surfaceType, ICatchISurfaceContext surface) throws IchDeprecatedException, IchGLNotInitedException, IchGLSurfaceNotSetException;

	boolean setFormat(int format, int width, int height) throws IchGLNotInitedException, IchGLFormatNotSupportedException, IchDeprecatedException;

	/**
	 * Declares IchGLSurfaceAlreadySetException, so a surface already set is removed with
	 * removeSurface before another is set.
	 */
	boolean setSurface(int surfaceType, ICatchISurfaceContext surface) throws IchDeprecatedException, IchGLNotInitedException, IchGLSurfaceAlreadySetException;
}
