/*
 * Checked exception; the String constructor passes its text on as the message.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchDeviceException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchDeviceException(String Str){
		super(Str);
	}
	public IchDeviceException(){

	}
}
