/*
 * Immutable event record, filled once by the constructor and read through getters; no setter
 * exists. Which numbered slots an event fills is not defined here, and unused slots keep whatever
 * the constructor received.
 */
package com.evsalor.control.customer.type;

/**
 * One camera event: its id, the session it came from and up to three values of each kind.
 */
public class ICatchCamEvent {
    /**
     * Stored as given; the class does not validate it.
     */
    private final int eventID;
    /**
     * Lets a receiver tell which session raised the event.
     */
    private final int sessionID;
    private final long longValue1;
    private final long longValue2;
    private final long longValue3;
    private final double doubleValue1;
    private final double doubleValue2;
    private final double doubleValue3;
    /**
     * The String slots may be null, since the constructor stores its arguments without checks.
     */
    private final String stringValue1;
    private final String stringValue2;
    private final String stringValue3;

    /**
     * The arguments run longs 1 to 3, doubles 1 to 3, then strings 1 to 3. Swapping two arguments
     * of the same type still compiles, so the order must be kept exactly.
     */
    public ICatchCamEvent(int eventID, int sessionID, long longValue1, long longValue2, long longValue3,
                          double doubleValue1, double doubleValue2, double doubleValue3,
                          String stringValue1, String stringValue2, String stringValue3) {
        this.eventID = eventID;
        this.sessionID = sessionID;
        this.longValue1 = longValue1;
        this.longValue2 = longValue2;
        this.longValue3 = longValue3;
        this.doubleValue1 = doubleValue1;
        this.doubleValue2 = doubleValue2;
        this.doubleValue3 = doubleValue3;
        this.stringValue1 = stringValue1;
        this.stringValue2 = stringValue2;
        this.stringValue3 = stringValue3;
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

    public long getLongValue3() {
        return longValue3;
    }

    public double getDoubleValue1() {
        return doubleValue1;
    }

    public double getDoubleValue2() {
        return doubleValue2;
    }

    public double getDoubleValue3() {
        return doubleValue3;
    }

    public String getStringValue1() {
        return stringValue1;
    }

    public String getStringValue2() {
        return stringValue2;
    }

    public String getStringValue3() {
        return stringValue3;
    }
}
