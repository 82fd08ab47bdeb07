/*
 * Signals a missing-listener condition as a checked exception; it holds only an optional message,
 * nothing more.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchListenerNotExistsException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchListenerNotExistsException(String Str){
		super(Str);
	}
	public IchListenerNotExistsException(){

	}
}
