/*
 * Wraps native live-streaming and publishing calls in static methods. These calls start and stop a
 * live session, create and delete a channel, and start or stop publishing to URLs. Each wrapper
 * passes the native result string to NativeValueExtractor. The publish and support checks let
 * their declared stream exceptions reach the caller, and every other failure is printed and
 * replaced with false or an empty string. The live and channel methods declare no exceptions at
 * all.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.customer.type.ICatchGLCredential;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchStreamPublishException;

public class JStreamPublish {

    private native static String startLive(int sdkHandle);

    /**
     * On failure this returns an empty string, never null, so callers must check for emptiness to
     * tell that no channel id was obtained.
     */
    public static String startLive_Jni(int sdkHandle) {
        String nativeResult = startLive(sdkHandle);
        String channelId = "";

        try {
            channelId = NativeValueExtractor.extractNativeStringValue(nativeResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelId;
    }

    private native static String stopLive(int sdkHandle);

    /**
     * The native result string is discarded, so the caller gets no success or failure signal. The
     * catch only absorbs exceptions that the native call throws.
     */
    public static void stopLive_Jni(int sdkHandle) {
        try {
            stopLive(sdkHandle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private native static String startPublishStreaming(int sdkHandle, String pub_urls);

    /**
     * pub_urls is passed to the native side unchanged. A not-running, not-supported or publish
     * error goes up to the caller, and any other extraction failure gives false.
     */
    public static boolean startPublishStreaming_Jni(int sdkHandle, String pub_urls) throws IchStreamNotRunningException, IchStreamNotSupportException, IchStreamPublishException {
        String nativeResult = startPublishStreaming(sdkHandle, pub_urls);
        boolean ret = false;

        try {
            ret = NativeValueExtractor.extractNativeBoolValue(nativeResult);
        } catch (IchStreamNotRunningException ne) {
            throw ne;
        } catch (IchStreamNotSupportException se) {
            throw se;
        } catch (IchStreamPublishException pe) {
            throw pe;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    private native static String stopPublishStreaming(int sdkHandle);

    /**
     * Unlike the start call, this also passes up an invalid-argument error. A not-supported error
     * is not given special handling and falls into the catch-all.
     */
    public static boolean stopPublishStreaming_Jni(int sdkHandle) throws IchStreamNotRunningException, IchStreamPublishException, IchInvalidArgumentException {
        String nativeResult = stopPublishStreaming(sdkHandle);
        boolean ret = false;

        try {
            ret = NativeValueExtractor.extractNativeBoolValue(nativeResult);
        } catch (IchInvalidArgumentException ae) {
            throw ae;
        } catch (IchStreamNotRunningException ne) {
            throw ne;
        } catch (IchStreamPublishException pe) {
            throw pe;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    private native static String isStreamSupportPublish(int sdkHandle);

    /**
     * Returns false both for "not supported" as a boolean and for swallowed errors. A
     * not-supported exception, when raised, reaches the caller instead.
     */
    public static boolean isStreamSupportPublish_Jni(int sdkHandle) throws IchStreamNotRunningException, IchStreamNotSupportException {
        String nativeResult = isStreamSupportPublish(sdkHandle);
        boolean ret = false;

        try {
            ret = NativeValueExtractor.extractNativeBoolValue(nativeResult);
        } catch (IchStreamNotRunningException ne) {
            throw ne;
        } catch (IchStreamNotSupportException se) {
            throw se;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    private native static String removeStreamPublish(int sdkHandle);

    public static boolean removeStreamPublish_Jni(int sdkHandle) {
        String nativeResult = removeStreamPublish(sdkHandle);
        boolean ret = false;

        try {
            ret = NativeValueExtractor.extractNativeBoolValue(nativeResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private native static String createChannel(int sdkHandle, String cred, String publickey, String pub_username, boolean create);

    public static String createChannel_Jni(int sdkHandle, ICatchGLCredential cred, String publickey, String pub_username, boolean create) {
        // The credential crosses into native code as its toString() text. A null cred throws
        // before the try, so that exception is not caught here.
        String nativeResult = createChannel(sdkHandle, cred.toString(), publickey, pub_username, create);
        String channelCall = "";

        try {
            channelCall = NativeValueExtractor.extractNativeStringValue(nativeResult);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return channelCall;
    }

    private native static String deleteChannel(int sdkHandle);

    public static void deleteChannel_Jni(int sdkHandle) {
        // Like stopLive_Jni, this ignores the native result and only suppresses exceptions from
        // the call.
        try {
            deleteChannel(sdkHandle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
