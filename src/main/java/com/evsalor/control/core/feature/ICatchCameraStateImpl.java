/*
 * Answers recording and time-lapse status queries for one camera session. Each method passes the
 * stored session id to the matching JCameraState call and returns its boolean.
 */
package com.evsalor.control.core.feature;

import com.evsalor.control.core.jni.JCameraState;
import com.evsalor.control.customer.ICatchCameraState;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;

/**
 * Thin adapter over the JCameraState native calls of one session.
 */
public class ICatchCameraStateImpl implements ICatchCameraState {
	/**
	 * Set once in the constructor; every query goes to this session.
	 */
	private int sessionID;

	public ICatchCameraStateImpl(int sessionID) {
		this.sessionID = sessionID;
	}

	@Override
	public boolean isMovieRecording() throws IchInvalidSessionException {
		// The value and any IchInvalidSessionException come straight from JCameraState. Nothing is
		// cached here, so every call asks again.
		return JCameraState.isMovieRecording_Jni(sessionID);
	}

	@Override
	public boolean isTimeLapseStillOn() throws IchInvalidSessionException {
		return JCameraState.isTimeLapseStillOn_Jni(sessionID);
	}

	@Override
	public boolean isTimeLapseVideoOn() throws IchInvalidSessionException {
		return JCameraState.isTimeLapseVideoOn_Jni(sessionID);
	}
}
