/*
 * A checked exception for a link failure, thrown by the ICatchITransport methods; it holds a
 * message only.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchTransportException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchTransportException(String Str){
		super(Str);
	}
	public IchTransportException(){

	}
}
