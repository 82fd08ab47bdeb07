/*
 * Checked exception, so callers must catch or declare it; the String constructor passes on its
 * text.
 */
package com.evsalor.pancam.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchGLRenderNotStartedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchGLRenderNotStartedException(String Str){
		super(Str);
	}
	public IchGLRenderNotStartedException(){

	}
}
