/*
 * A checked exception for a stream whose playing has ended; it carries only the optional message.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchStreamPlayingEndedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchStreamPlayingEndedException(String Str){
		super(Str);
	}
	public IchStreamPlayingEndedException(){

	}
}
