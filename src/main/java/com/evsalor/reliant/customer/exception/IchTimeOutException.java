/*
 * A checked exception for a timeout; it carries only the optional message and no other state.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchTimeOutException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchTimeOutException(String Str){
		super(Str);
	}
	public IchTimeOutException(){

	}
}
