/*
 * Forwards listener registration for one session to JPancamControl. Adding wraps the app's
 * listener in a CoreEventListener, which native code calls back, and uses listener.hashCode() as
 * the key. Removing sends only that hash code, so the Java side never needs the wrapper again.
 */
package com.evsalor.pancam.core.feature;

import com.evsalor.pancam.core.jni.JPancamControl;
import com.evsalor.pancam.core.util.event.CoreEventListener;
import com.evsalor.pancam.customer.ICatchIPancamControl;
import com.evsalor.pancam.customer.ICatchIPancamListener;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;

/**
 * Thin adapter over JPancamControl. The native side keys a listener by its hashCode(), so removal
 * must pass a listener with the same hash code.
 */
public class ICatchPancamControl implements ICatchIPancamControl {
    private int sessionID;

    public ICatchPancamControl(int sessionID) {
        this.sessionID = sessionID;
    }

    @Override
    public boolean addEventListener(int eventID, ICatchIPancamListener listener) throws IchListenerExistsException, IchInvalidSessionException {
        // A new wrapper is made on each add. The key is the hash code, not object identity, so
        // listeners used on the same event need distinct hash codes.
        return JPancamControl.addEventListener_Jni(sessionID, eventID, new CoreEventListener(listener), listener.hashCode());
    }

    @Override
    public boolean removeEventListener(int eventID, ICatchIPancamListener listener) throws IchListenerNotExistsException, IchInvalidSessionException {
        // A null listener throws NullPointerException here, before any native call.
        return JPancamControl.removeEventListener_Jni(sessionID, eventID, listener.hashCode());
    }
}
