/*
 * Checked exception declared by both snapImage overloads of ICatchIStreamControl.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchImageSizeNotSpecifiedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchImageSizeNotSpecifiedException(String Str){
		super(Str);
	}
	public IchImageSizeNotSpecifiedException(){

	}
}
