/*
 * Turns the eleven raw values of a native event callback into one ICatchCamEvent and passes it to
 * the listener given at construction.
 */
package com.evsalor.control.core.util.event;

import com.evsalor.control.customer.ICatchCameraListener;
import com.evsalor.control.customer.type.ICatchCamEvent;

/**
 * Handed to the native layer, which calls eventNotify for each camera event; the event goes on to
 * the app's listener.
 */
public class CoreEventListener {
    private final ICatchCameraListener listener;

    public CoreEventListener(ICatchCameraListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the event ID, the session ID, then three long, three double and three string
     * values, and places them into the event in that same order.
     */
    public void eventNotify(int eventID, int sessionID, long longValue1, long longValue2, long longValue3,
                            double doubleValue1, double doubleValue2, double doubleValue3,
                            String stringValue1, String stringValue2, String stringValue3) {
        listener.eventNotify(new ICatchCamEvent(eventID, sessionID, longValue1, longValue2, longValue3,
                doubleValue1, doubleValue2, doubleValue3, stringValue1, stringValue2, stringValue3));
    }
}
