/*
 * A checked exception for a muxer that is not running; its only data is the optional message.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchMuxerNotStartedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchMuxerNotStartedException(String Str){
		super(Str);
	}
	public IchMuxerNotStartedException(){

	}
}
