/*
 * Checked exception declared by GL calls that need init first, and by the stabilization toggles.
 */
package com.evsalor.pancam.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchGLNotInitedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchGLNotInitedException(String Str){
		super(Str);
	}
	public IchGLNotInitedException(){

	}
}
