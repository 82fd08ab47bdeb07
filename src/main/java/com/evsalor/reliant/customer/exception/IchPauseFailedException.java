/*
 * A checked exception for a failed pause; it holds nothing except the optional message.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchPauseFailedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchPauseFailedException(String Str){
		super(Str);
	}
	public IchPauseFailedException(){

	}
}
