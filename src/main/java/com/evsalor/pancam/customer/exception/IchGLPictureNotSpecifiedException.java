/*
 * Checked exception, so callers must catch or declare it; the String constructor passes its text
 * on as the message.
 */
package com.evsalor.pancam.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchGLPictureNotSpecifiedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchGLPictureNotSpecifiedException(String Str){
		super(Str);
	}
	public IchGLPictureNotSpecifiedException(){

	}
}
