/*
 * Declares the view transform of a GL rendering: rotation by a typed axis triple or by a drag
 * between two points, scaling, locating to an angle, reset, and accelerometer and gyroscope input.
 */
package com.evsalor.pancam.customer.gl;

import com.evsalor.pancam.customer.type.ICatchGLPoint;
import com.evsalor.reliant.customer.exception.IchDeprecatedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

/**
 * View transform (rotate, zoom) of a GL rendering.
 */
public interface ICatchIPancamGLTransform {

	/**
	 * This rotate takes a type, three axis values and a long start; the other overload takes two
	 * view points.
	 */
	boolean rotate(int type, float x, float y, float z, long start) throws IchDeprecatedException, IchInvalidArgumentException;

	boolean scale(float factor) throws IchDeprecatedException, IchInvalidArgumentException;

	boolean rotate(ICatchGLPoint start, ICatchGLPoint end) throws IchDeprecatedException, IchInvalidArgumentException;

	boolean scale(float factor, float focusX) throws IchDeprecatedException, IchInvalidArgumentException;

	boolean locate(float degree) throws IchDeprecatedException, IchInvalidArgumentException;

	boolean reset() throws IchDeprecatedException;

	/**
	 * updateAccel and updateGyro both take a three-axis reading with a long timestamp.
	 */
	boolean updateAccel(float x, float y, float z, long timeStamp) throws IchDeprecatedException, IchInvalidArgumentException;

	boolean updateGyro(float x, float y, float z, long timeStamp) throws IchDeprecatedException, IchInvalidArgumentException;
}
