/*
 * Checked exception for SD card errors; the no-argument form leaves the message null.
 */
package com.evsalor.control.customer.exception;

public class IchNoSDCardException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchNoSDCardException(String Str){
		super(Str);
	}
	public IchNoSDCardException(){
		
	}
}
