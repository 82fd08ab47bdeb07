/*
 * Checked exception for device property errors; the no-argument form leaves the message null.
 */
package com.evsalor.control.customer.exception;

public class IchDevicePropException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchDevicePropException(String Str){
		super(Str);
	}
	public IchDevicePropException(){
		
	}
}
