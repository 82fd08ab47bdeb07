/*
 * Checked exception declared by ICatchIPancamGL.init and changePanoramaType for a refused panorama
 * type.
 */
package com.evsalor.pancam.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchGLPanoramaTypeNotSupportedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchGLPanoramaTypeNotSupportedException(String Str){
		super(Str);
	}
	public IchGLPanoramaTypeNotSupportedException(){

	}
}
