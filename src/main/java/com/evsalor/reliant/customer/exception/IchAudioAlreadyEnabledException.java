/*
 * Checked exception declared by ICatchIStreamControl.enableAudio when audio is already on.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchAudioAlreadyEnabledException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchAudioAlreadyEnabledException(String Str){
		super(Str);
	}
	public IchAudioAlreadyEnabledException(){

	}
}
