/*
 * Checked exception declared by both play overloads of the playback interface.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchFileNotFoundException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchFileNotFoundException(String Str){
		super(Str);
	}
	public IchFileNotFoundException(){

	}
}
