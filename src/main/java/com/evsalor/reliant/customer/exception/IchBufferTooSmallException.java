/*
 * Checked exception declared by getThumbnail and the getNext frame calls for a short buffer.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchBufferTooSmallException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchBufferTooSmallException(String Str){
		super(Str);
	}
	public IchBufferTooSmallException(){

	}
}
