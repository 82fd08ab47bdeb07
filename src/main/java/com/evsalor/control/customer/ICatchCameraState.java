/*
 * Three queries about the camera's current activity. None takes an argument, and each returns a
 * boolean or throws IchInvalidSessionException.
 */
package com.evsalor.control.customer;

import com.evsalor.reliant.customer.exception.IchInvalidSessionException;

/**
 * Whether the camera is recording or running a time lapse.
 */
public interface ICatchCameraState {

	boolean isMovieRecording() throws IchInvalidSessionException;

	boolean isTimeLapseStillOn() throws IchInvalidSessionException;

	boolean isTimeLapseVideoOn() throws IchInvalidSessionException;
}
