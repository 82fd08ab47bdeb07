/*
 * Checked exception declared by the getNextAudioFrame calls of ICatchIStreamProvider.
 */
package com.evsalor.reliant.customer.exception;

/**
 * Checked exception. The no-argument constructor leaves the message null.
 */
public class IchAudioStreamClosedException extends Exception{
	private static final long serialVersionUID = 1L;
	public IchAudioStreamClosedException(String Str){
		super(Str);
	}
	public IchAudioStreamClosedException(){

	}
}
