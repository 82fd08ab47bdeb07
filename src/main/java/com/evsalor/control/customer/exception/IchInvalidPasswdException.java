/*
 * Checked exception for password errors; the no-argument form leaves the message null.
 */
package com.evsalor.control.customer.exception;

public class IchInvalidPasswdException extends Exception{
	private static final long serialVersionUID = 1L;

	public IchInvalidPasswdException(String Str){
		super(Str);
	}
	public IchInvalidPasswdException(){
		
	}
}
