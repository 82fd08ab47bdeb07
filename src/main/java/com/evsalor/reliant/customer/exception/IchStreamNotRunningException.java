/*
 * A checked exception for a stream that is not running; it carries only the optional message.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchStreamNotRunningException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchStreamNotRunningException(String Str){
		super(Str);
	}
	public IchStreamNotRunningException(){

	}
}
