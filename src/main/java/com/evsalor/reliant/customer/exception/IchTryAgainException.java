/*
 * A checked exception for a retry condition; it carries only the optional message and no other
 * state.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchTryAgainException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchTryAgainException(String Str){
		super(Str);
	}
	public IchTryAgainException(){

	}
}
