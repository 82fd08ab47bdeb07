/*
 * Checked exception declared by removeSurface and by setViewPort of a surface context.
 */
package com.evsalor.pancam.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchGLSurfaceNotSetException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchGLSurfaceNotSetException(String Str){
		super(Str);
	}
	public IchGLSurfaceNotSetException(){

	}
}
