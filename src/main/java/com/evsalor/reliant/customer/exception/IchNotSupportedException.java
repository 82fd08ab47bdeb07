/*
 * A checked exception for an unsupported operation; its only data is the optional message text.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchNotSupportedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchNotSupportedException(String Str){
		super(Str);
	}
	public IchNotSupportedException(){

	}
}
