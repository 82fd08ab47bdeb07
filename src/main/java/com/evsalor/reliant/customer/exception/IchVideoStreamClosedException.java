/*
 * A checked exception for a closed video stream; it carries only the optional message and no other
 * state.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchVideoStreamClosedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchVideoStreamClosedException(String Str){
		super(Str);
	}
	public IchVideoStreamClosedException(){

	}
}
