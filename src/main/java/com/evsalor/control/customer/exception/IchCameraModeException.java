/*
 * Checked exception for camera mode errors; the no-argument form leaves the message null.
 */
package com.evsalor.control.customer.exception;

public class IchCameraModeException extends Exception{
	private static final long serialVersionUID = 1L;
	
	public IchCameraModeException(String Str){
		super(Str);
	}
	public IchCameraModeException(){
		
	}
}
