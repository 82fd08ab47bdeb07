/*
 * A checked exception for a stream that is already started; it carries only the optional message
 * text.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchStreamAlreadyStartedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchStreamAlreadyStartedException(String Str){
		super(Str);
	}
	public IchStreamAlreadyStartedException(){

	}
}
