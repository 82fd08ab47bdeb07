/*
 * A checked exception for a session that does not exist; its only data is the optional message.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchSessionNotExistsException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchSessionNotExistsException(String Str){
		super(Str);
	}
	public IchSessionNotExistsException(){

	}
}
