/*
 * Wraps the int id of a native stabilizer. Enabling and disabling forward the id and return the
 * native boolean, and releaseResource removes the native object without clearing the id, so the
 * handle is finished after release.
 */
package com.evsalor.pancam.core.feature.stream;

import com.evsalor.pancam.core.jni.JStreamStablization;
import com.evsalor.pancam.customer.exception.IchGLNotInitedException;
import com.evsalor.pancam.customer.stream.ICatchIStreamStablization;

/**
 * Java-side handle of one native stabilizer; every call forwards its id to JStreamStablization.
 */
public class ICatchStreamStablization implements ICatchIStreamStablization {
    private int streamStablizationID;

    public ICatchStreamStablization(int id) {
        streamStablizationID = id;
    }

    @Override
    public boolean enableStablization() throws IchGLNotInitedException {
        // Declares IchGLNotInitedException, so it can fail before GL is set up.
        return JStreamStablization.enableStablization_Jni(streamStablizationID);
    }

    @Override
    public boolean disableStablization() throws IchGLNotInitedException {
        return JStreamStablization.disableStablization_Jni(streamStablizationID);
    }

    public void releaseResource() {
        JStreamStablization.removeStreamStablization_Jni(streamStablizationID);
    }
}
