/*
 * A checked exception for a paused playback stream; it adds no fields beyond the optional message.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchPbStreamPausedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchPbStreamPausedException(String Str){
		super(Str);
	}
	public IchPbStreamPausedException(){

	}
}
