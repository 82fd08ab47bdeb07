/*
 * A checked exception for a muxer start failure; the optional message is the only state it
 * carries.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchMuxerStartFailedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchMuxerStartFailedException(String Str){
		super(Str);
	}
	public IchMuxerStartFailedException(){

	}
}
