/*
 * Wraps the int id of a native publisher. Start, stop and the support query forward the id to
 * JStreamPublish and return its boolean, and releaseResource removes the native object. The id
 * field is not cleared afterwards, so the handle should not be used after release.
 */
package com.evsalor.pancam.core.feature.stream;

import com.evsalor.pancam.core.jni.JStreamPublish;
import com.evsalor.pancam.customer.stream.ICatchIStreamPublish;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchStreamPublishException;

/**
 * Java-side handle of one native stream publisher; every call forwards its id to JStreamPublish.
 */
public class ICatchStreamPublish implements ICatchIStreamPublish {
    private int streamPublishID;

    public ICatchStreamPublish(int id) {
        streamPublishID = id;
    }

    /**
     * pubUrls is passed through as a single unchanged string.
     */
    @Override
    public boolean startPublishStreaming(String pubUrls) throws IchStreamNotRunningException, IchStreamNotSupportException, IchStreamPublishException {
        return JStreamPublish.startPublishStreaming_Jni(streamPublishID, pubUrls);
    }

    @Override
    public boolean stopPublishStreaming() throws IchStreamNotRunningException, IchStreamPublishException, IchInvalidArgumentException {
        return JStreamPublish.stopPublishStreaming_Jni(streamPublishID);
    }

    /**
     * Declares IchStreamNotRunningException, so it can fail while the underlying stream is not
     * running.
     */
    @Override
    public boolean isStreamSupportPublish() throws IchStreamNotRunningException, IchStreamNotSupportException {
        return JStreamPublish.isStreamSupportPublish_Jni(streamPublishID);
    }

    /**
     * streamPublishID is left as it was, so any later call still sends the removed id.
     */
    public void releaseResource() {
        JStreamPublish.removeStreamPublish_Jni(streamPublishID);
    }
}
