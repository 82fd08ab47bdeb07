/*
 * Checked exception declared by ICatchPancamSession.destroySession and most session-bound calls.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchInvalidSessionException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchInvalidSessionException(String Str){
		super(Str);
	}
	public IchInvalidSessionException(){

	}
}
