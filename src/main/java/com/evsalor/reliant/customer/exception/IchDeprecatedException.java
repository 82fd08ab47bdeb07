/*
 * Checked exception declared by most ICatchIPancamGL and ICatchIPancamGLTransform calls.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchDeprecatedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchDeprecatedException(String Str){
		super(Str);
	}
	public IchDeprecatedException(){

	}
}
