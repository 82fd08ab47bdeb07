/*
 * A checked exception for a session that already exists; its only data is the optional message.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchSessionExistsException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchSessionExistsException(String Str){
		super(Str);
	}
	public IchSessionExistsException(){

	}
}
