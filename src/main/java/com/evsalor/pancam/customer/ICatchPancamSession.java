/*
 * Wraps one native session id. createSession obtains the id, prepareSession binds it to a network
 * transport, the getters build control, preview and playback objects on the same id, and
 * destroySession releases them and the native session. Preview and playback are built once and
 * cached, so calling their getters before prepareSession leaves them holding a null transport.
 */
package com.evsalor.pancam.customer;

import com.evsalor.pancam.core.feature.ICatchPancamControl;
import com.evsalor.pancam.core.feature.ICatchPancamPreview;
import com.evsalor.pancam.core.feature.ICatchPancamVideoPlayback;
import com.evsalor.pancam.core.jni.JPancamSession;
import com.evsalor.pancam.customer.type.ICatchGLColor;
import com.evsalor.pancam.customer.type.ICatchGLDisplayPPI;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.transport.ICatchINETTransport;
import com.evsalor.reliant.customer.transport.ICatchITransport;

/**
 * One streaming session (preview or file playback) with a camera. createSession reserves a native
 * session; prepareSession connects it over a network transport.
 */
public class ICatchPancamSession {
	private final int sessionID;
	private ICatchITransport transport;
	private ICatchPancamPreview preview;
	private ICatchPancamVideoPlayback videoPlayback;

	private ICatchPancamSession(int sessionID) {
		this.sessionID = sessionID;
	}

	public static ICatchPancamSession createSession() {
		return new ICatchPancamSession(JPancamSession.createSession_Jni());
	}

	/**
	 * Only a network transport is taken; any other gives false.
	 */
	public boolean prepareSession(ICatchITransport transport, ICatchGLColor bkgColor, ICatchGLDisplayPPI ppi) {
		// Rejects any non-network transport before storing it, so a false result leaves the field
		// unchanged.
		if (!(transport instanceof ICatchINETTransport)) {
			return false;
		}
		// Stored before the native call, so it stays set even when prepareSession_Jni returns
		// false.
		this.transport = transport;
		ICatchINETTransport netTransport = (ICatchINETTransport) transport;
		return JPancamSession.prepareSession_Jni(sessionID, netTransport.getIpAddress(),
				netTransport.getLocalIpAddress(), bkgColor, ppi);
	}

	public ICatchIPancamControl getControl() {
		// Builds a new control object on every call, unlike the cached preview and playback.
		return new ICatchPancamControl(sessionID);
	}

	public ICatchIPancamPreview getPreview() {
		if (preview == null) preview = new ICatchPancamPreview(sessionID, transport);
		return preview;
	}

	public ICatchIPancamVideoPlayback getVideoPlayback() {
		if (videoPlayback == null) videoPlayback = new ICatchPancamVideoPlayback(sessionID, transport);
		return videoPlayback;
	}

	/**
	 * Frees the helpers of the preview and playback, closes the session, then frees the native
	 * session.
	 */
	public boolean destroySession() throws IchInvalidSessionException {
		if (preview != null) preview.releaseResource();
		if (videoPlayback != null) videoPlayback.releaseResource();
		// deleteSession_Jni runs even when destroySession_Jni returns false; only the destroy
		// result reaches the caller.
		boolean destroyed = JPancamSession.destroySession_Jni(sessionID);
		JPancamSession.deleteSession_Jni(sessionID);
		return destroyed;
	}
}
