/*
 * A checked exception holding an optional message plus an integer code that the thrower sets
 * afterwards.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception for a native error code without a type of its own; it keeps that code.
 */
public class IchUnknownException extends Exception{
	private static final long serialVersionUID = 1L;
	/**
	 * Neither constructor sets this, so it stays 0 until setExceptionID is called.
	 */
	private int exceptionID;

	public IchUnknownException(String Str){
		super(Str);
	}
	public IchUnknownException(){

	}

	public int getExceptionID() {
		return exceptionID;
	}

	public void setExceptionID(int exceptionID) {
		this.exceptionID = exceptionID;
	}
}
