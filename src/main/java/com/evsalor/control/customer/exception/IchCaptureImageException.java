/*
 * Checked exception for image capture errors; the no-argument form leaves the message null.
 */
package com.evsalor.control.customer.exception;

public class IchCaptureImageException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchCaptureImageException(String Str){
		super(Str);
	}
	public IchCaptureImageException(){
		
	}
}
