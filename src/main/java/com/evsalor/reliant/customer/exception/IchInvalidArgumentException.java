/*
 * Checked exception declared by many playback, GL, transform and stream-control calls.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchInvalidArgumentException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchInvalidArgumentException(String Str){
		super(Str);
	}
	public IchInvalidArgumentException(){

	}
}
