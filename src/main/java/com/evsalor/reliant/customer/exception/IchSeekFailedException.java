/*
 * A checked exception for a failed seek; it adds no fields beyond the optional message.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchSeekFailedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchSeekFailedException(String Str){
		super(Str);
	}
	public IchSeekFailedException(){

	}
}
