/*
 * Checked exception, so callers must catch or declare it; the String constructor passes its text
 * on as the message.
 */
package com.evsalor.pancam.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchGLRenderAlreadyStartedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchGLRenderAlreadyStartedException(String Str){
		super(Str);
	}
	public IchGLRenderAlreadyStartedException(){

	}
}
