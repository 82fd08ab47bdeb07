/*
 * Carries one event as an id, a session id and generic value slots, all fixed at construction.
 */
package com.evsalor.pancam.customer.type;

/**
 * One pancam event (playback progress, end of stream, ...): its id, the session and its values.
 */
public class ICatchGLEvent {
	private final int eventID;
	private final int sessionID;
	/**
	 * The value slots have no fixed meaning in this class; the code that builds and reads the
	 * event decides their reading.
	 */
	private final long longValue1;
	private final long longValue2;
	private final double doubleValue1;
	private final double doubleValue2;
	private final String stringValue1;

	public ICatchGLEvent(int eventID, int sessionID, long longValue1, long longValue2,
						 double doubleValue1, double doubleValue2, String stringValue1) {
		this.eventID = eventID;
		this.sessionID = sessionID;
		this.longValue1 = longValue1;
		this.longValue2 = longValue2;
		this.doubleValue1 = doubleValue1;
		this.doubleValue2 = doubleValue2;
		this.stringValue1 = stringValue1;
	}

	public int getEventID() {
		return eventID;
	}

	public int getSessionID() {
		return sessionID;
	}

	public long getLongValue1() {
		return longValue1;
	}

	public long getLongValue2() {
		return longValue2;
	}

	public double getDoubleValue1() {
		return doubleValue1;
	}

	public double getDoubleValue2() {
		return doubleValue2;
	}

	public String getStringValue1() {
		return stringValue1;
	}
}
