/*
 * Answers firmware-version queries for one camera session by passing the stored session id to
 * JCameraInfo.
 */
package com.evsalor.control.core.feature;

import com.evsalor.control.core.jni.JCameraInfo;
import com.evsalor.control.customer.ICatchCameraInfo;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;

/**
 * Thin adapter over the JCameraInfo native calls of one session.
 */
public class ICatchCameraInfoImpl implements ICatchCameraInfo {
	private int sessionID;

	public ICatchCameraInfoImpl(int sessionID) {
		this.sessionID = sessionID;
	}

	@Override
	public String getCameraFWVersion() throws IchInvalidSessionException {
		// Returns null when the native reply cannot be decoded. An invalid session comes back as
		// IchInvalidSessionException.
		return JCameraInfo.getCameraFWVersion_Jni(sessionID);
	}
}
