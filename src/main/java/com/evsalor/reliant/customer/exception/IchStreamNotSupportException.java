/*
 * A checked exception for an unsupported stream; it carries only the optional message and no other
 * state.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchStreamNotSupportException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchStreamNotSupportException(String Str){
		super(Str);
	}
	public IchStreamNotSupportException(){

	}
}
