/*
 * Wraps a native control session id and hands out clients bound to it. createSession gets a new id
 * from JCameraSession, prepareSession stores the transport and connects, and destroySession ends
 * the session. The property, playback, info and state clients carry only the id. The control
 * client also receives the stored transport, so asking for it before prepareSession passes null.
 */
package com.evsalor.control.customer;

import com.evsalor.control.core.feature.ICatchCameraConfigImpl;
import com.evsalor.control.core.feature.ICatchCameraControlImpl;
import com.evsalor.control.core.feature.ICatchCameraInfoImpl;
import com.evsalor.control.core.feature.ICatchCameraPlaybackImpl;
import com.evsalor.control.core.feature.ICatchCameraPropertyImpl;
import com.evsalor.control.core.feature.ICatchCameraStateImpl;
import com.evsalor.control.core.jni.JCameraSession;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.transport.ICatchINETTransport;
import com.evsalor.reliant.customer.transport.ICatchITransport;

/**
 * One control session with a camera. createSession reserves a native session, prepareSession
 * connects it over a transport; the clients then address the camera through the session id.
 */
public class ICatchCameraSession {
	/**
	 * Fixed for the life of the object. Every native call and every client made here uses it.
	 */
	private final int sessionID;
	/**
	 * Stays null until prepareSession passes its type check. Only getControlClient reads it.
	 */
	private ICatchITransport transport;

	private ICatchCameraSession(int sessionID) {
		this.sessionID = sessionID;
	}

	/**
	 * The constructor is private, so this is the only way to obtain a session.
	 */
	public static ICatchCameraSession createSession() {
		return new ICatchCameraSession(JCameraSession.createJniSession_Jni());
	}

	/**
	 * Static and tied to no session: it builds a config object directly from the transport.
	 */
	public static ICatchCameraConfig getCameraConfig(ICatchITransport transport) {
		return new ICatchCameraConfigImpl(transport);
	}

	public int getSessionID() {
		return sessionID;
	}

	/**
	 * Only network transports can carry a control session here; others fail with
	 * IchTransportException. A negative native result means the camera did not answer.
	 */
	public boolean prepareSession(ICatchITransport transport) throws IchTransportException {
		if (!(transport instanceof ICatchINETTransport)) {
			throw new IchTransportException("The SDK does not accept transport: " + transport);
		}
		ICatchINETTransport netTransport = (ICatchINETTransport) transport;
		// Stored before the native call, so getControlClient sees this transport even when the
		// connect then fails.
		this.transport = transport;
		// The local address goes before the camera's address. A result of 0 counts as success;
		// only a negative result counts as failure.
		return JCameraSession.prepareSession_Jni(sessionID, "", netTransport.getLocalIpAddress(),
				netTransport.getIpAddress()) >= 0;
	}

	public boolean checkConnection() throws IchInvalidSessionException {
		return JCameraSession.checkConnection_Jni(sessionID);
	}

	/**
	 * Closes the connection, then frees the native session.
	 */
	public boolean destroySession() throws IchInvalidSessionException {
		// The result is kept so that deleteJniSession_Jni runs whatever destroySession_Jni
		// returned.
		boolean destroyed = JCameraSession.destroySession_Jni(sessionID);
		JCameraSession.deleteJniSession_Jni(sessionID);
		return destroyed;
	}

	/**
	 * Each call builds a new client, passing whatever transport prepareSession stored, which may
	 * be null.
	 */
	public ICatchCameraControl getControlClient() {
		return new ICatchCameraControlImpl(sessionID, transport);
	}

	public ICatchCameraProperty getPropertyClient() {
		return new ICatchCameraPropertyImpl(sessionID);
	}

	public ICatchCameraPlayback getPlaybackClient() {
		return new ICatchCameraPlaybackImpl(sessionID);
	}

	public ICatchCameraInfo getInfoClient() {
		return new ICatchCameraInfoImpl(sessionID);
	}

	public ICatchCameraState getStateClient() {
		return new ICatchCameraStateImpl(sessionID);
	}
}
