/*
 * Checked exception for storage format errors; the no-argument form leaves the message null.
 */
package com.evsalor.control.customer.exception;

public class IchStorageFormatException extends Exception{
	private static final long serialVersionUID = 1L;

	public IchStorageFormatException(String Str){
		super(Str);
	}
	public IchStorageFormatException(){
		
	}
}
