/*
 * Checked exception declared by ICatchIPancamGL.setSurface when a surface is already set.
 */
package com.evsalor.pancam.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchGLSurfaceAlreadySetException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchGLSurfaceAlreadySetException(String Str){
		super(Str);
	}
	public IchGLSurfaceAlreadySetException(){

	}
}
