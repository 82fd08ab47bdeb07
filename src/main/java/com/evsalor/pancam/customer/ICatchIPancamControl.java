/*
 * Adds and removes listeners per event id. Adding a listener that is already there and removing
 * one that is absent are declared as separate exceptions.
 */
package com.evsalor.pancam.customer;

import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;

/**
 * Event listeners of a pancam session.
 */
public interface ICatchIPancamControl {

	boolean addEventListener(int eventID, ICatchIPancamListener listener) throws IchListenerExistsException, IchInvalidSessionException;

	/**
	 * Takes the same listener object that was added, so the two calls can be matched.
	 */
	boolean removeEventListener(int eventID, ICatchIPancamListener listener) throws IchListenerNotExistsException, IchInvalidSessionException;
}
