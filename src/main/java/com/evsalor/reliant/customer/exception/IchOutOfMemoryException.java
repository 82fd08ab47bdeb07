/*
 * A checked exception for a memory shortage; it holds nothing except the optional message.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchOutOfMemoryException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchOutOfMemoryException(String Str){
		super(Str);
	}
	public IchOutOfMemoryException(){

	}
}
