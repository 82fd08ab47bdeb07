/*
 * Checked exception that ICatchIPancamGL.init declares, for a GL renderer that is already
 * initialized.
 */
package com.evsalor.pancam.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchGLAlreadyInitedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchGLAlreadyInitedException(String Str){
		super(Str);
	}
	public IchGLAlreadyInitedException(){

	}
}
