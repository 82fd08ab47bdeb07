/*
 * A checked exception for a muxer that is already running; it holds only an optional message.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchMuxerAlreadyStartedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchMuxerAlreadyStartedException(String Str){
		super(Str);
	}
	public IchMuxerAlreadyStartedException(){

	}
}
