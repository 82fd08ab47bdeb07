/*
 * Checked exception declared by ICatchIStreamControl.disableAudio when audio is already off.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchAudioAlreadyDisabledException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchAudioAlreadyDisabledException(String Str){
		super(Str);
	}
	public IchAudioAlreadyDisabledException(){

	}
}
