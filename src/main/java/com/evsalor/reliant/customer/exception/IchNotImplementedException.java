/*
 * A checked exception for an unimplemented operation; its only data is the optional message text.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchNotImplementedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchNotImplementedException(String Str){
		super(Str);
	}
	public IchNotImplementedException(){

	}
}
