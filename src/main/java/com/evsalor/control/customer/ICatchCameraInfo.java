/*
 * Declares a query for the connected camera's firmware version, which may throw
 * IchInvalidSessionException.
 */
package com.evsalor.control.customer;

import com.evsalor.reliant.customer.exception.IchInvalidSessionException;

/**
 * Identity of the connected camera.
 */
public interface ICatchCameraInfo {

	String getCameraFWVersion() throws IchInvalidSessionException;
}
