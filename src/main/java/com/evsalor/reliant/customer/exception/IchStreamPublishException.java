/*
 * A checked exception for a stream publish failure; it carries only the optional message text.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchStreamPublishException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchStreamPublishException(String Str){
		super(Str);
	}
	public IchStreamPublishException(){

	}
}
