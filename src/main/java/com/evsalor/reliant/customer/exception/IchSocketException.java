/*
 * A checked exception for a socket failure; it carries only the optional message text.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchSocketException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchSocketException(String Str){
		super(Str);
	}
	public IchSocketException(){

	}
}
