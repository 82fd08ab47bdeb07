/*
 * Checked exception declared by ICatchIPancamGL.setFormat when the requested format is refused.
 */
package com.evsalor.pancam.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchGLFormatNotSupportedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchGLFormatNotSupportedException(String Str){
		super(Str);
	}
	public IchGLFormatNotSupportedException(){

	}
}
