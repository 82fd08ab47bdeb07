/*
 * A checked exception for a refused permission; it adds no fields beyond the optional message.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchPermissionDeniedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchPermissionDeniedException(String Str){
		super(Str);
	}
	public IchPermissionDeniedException(){

	}
}
