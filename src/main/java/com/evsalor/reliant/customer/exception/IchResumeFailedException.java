/*
 * A checked exception for a failed resume; it adds no fields beyond the optional message text.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchResumeFailedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchResumeFailedException(String Str){
		super(Str);
	}
	public IchResumeFailedException(){

	}
}
