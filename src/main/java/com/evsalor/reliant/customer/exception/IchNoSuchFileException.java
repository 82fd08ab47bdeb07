/*
 * A checked exception for a file lookup failure; it stores nothing beyond the optional message.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchNoSuchFileException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchNoSuchFileException(String Str){
		super(Str);
	}
	public IchNoSuchFileException(){

	}
}
