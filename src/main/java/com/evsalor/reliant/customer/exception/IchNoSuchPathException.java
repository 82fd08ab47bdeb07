/*
 * A checked exception for a path lookup failure; it stores nothing beyond the optional message.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchNoSuchPathException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchNoSuchPathException(String Str){
		super(Str);
	}
	public IchNoSuchPathException(){

	}
}
