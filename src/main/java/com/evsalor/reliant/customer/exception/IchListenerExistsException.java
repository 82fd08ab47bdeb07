/*
 * Signals a listener condition as a checked exception; it carries only an optional message and no
 * extra state.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchListenerExistsException extends Exception{
	/**
	 * Fixed at 1 so serialized instances of this unchanged class stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	public IchListenerExistsException(String Str){
		super(Str);
	}
	public IchListenerExistsException(){

	}
}
