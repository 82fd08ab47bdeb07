/*
 * eventNotify takes flat primitive arguments and packs them into an ICatchGLEvent with two long
 * slots, two double slots and one string slot. It runs on whatever thread the native side calls it
 * from.
 */
package com.evsalor.pancam.core.util.event;

import com.evsalor.pancam.customer.ICatchIPancamListener;
import com.evsalor.pancam.customer.type.ICatchGLEvent;

/**
 * Handed to the native layer, which calls eventNotify for each pancam event; the event goes on to
 * the app's listener.
 */
public class CoreEventListener {
    private final ICatchIPancamListener listener;

    public CoreEventListener(ICatchIPancamListener listener) {
        this.listener = listener;
    }

    public void eventNotify(int eventID, int sessionID, long longValue1, long longValue2,
                            double doubleValue1, double doubleValue2, String stringValue1) {
        // A null listener fails here, when an event arrives, not at construction.
        listener.eventNotify(new ICatchGLEvent(eventID, sessionID, longValue1, longValue2,
                doubleValue1, doubleValue2, stringValue1));
    }
}
