/*
 * Checked exception with an optional message; the constant serialVersionUID fixes its serialized
 * identity.
 */
package com.evsalor.pancam.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchGLRenderNotInitedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchGLRenderNotInitedException(String Str){
		super(Str);
	}
	public IchGLRenderNotInitedException(){

	}
}
