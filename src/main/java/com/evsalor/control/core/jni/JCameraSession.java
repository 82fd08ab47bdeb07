/*
 * Exposes native camera-session calls as static Java methods. Each private native method returns a
 * String, and its public _Jni wrapper turns that String into an int or boolean through
 * NativeValueExtractor. A wrapper rethrows only the transport or invalid-session exception it
 * declares. Any other exception from extraction is printed, and the preset default (-1 or false)
 * is returned.
 */
package com.evsalor.control.core.jni;

import com.evsalor.control.core.jni.extractor.NativeValueExtractor;
import com.evsalor.control.core.jni.util.NativeLibraryLoader;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchTransportException;

public class JCameraSession {

    static{
        // Runs once when the class initializes, ahead of any call into the native methods declared
        // below.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Prepares a network session; returns -1 if the native result can't be read.
     * @throws IchTransportException
     */
    private static native String prepareSessionNET(int sessionIndex, String interface_name, String localIP, String remoteIP);
    public static int prepareSession_Jni(int sessionIndex, String interface_name, String localIP, String remoteIP) throws IchTransportException {
        int nativeIntValue = -1;
        String nativeValue = prepareSessionNET(sessionIndex, interface_name, localIP, remoteIP);
        try {
            nativeIntValue = NativeValueExtractor.extractNativeIntValue(nativeValue);
        } catch(IchTransportException e) {
            // Transport failures reported by the extractor reach the caller; only other exceptions
            // fall through to the -1 default.
            throw e;
        } catch (Exception e){
            e.printStackTrace();
        }
        return nativeIntValue;
    }
    private static native String prepareSessionUVC(int sessionIndex, boolean isUSB3Htp, int vid, int pid, int portIndex);
    /**
     * USB counterpart of the overload above, with the same extraction and defaults, selected by
     * vid, pid and portIndex instead of network addresses; an unreadable result also yields -1.
     */
    public static int prepareSession_Jni(int sessionIndex, boolean isUSB3Htp, int vid, int pid, int portIndex) throws IchTransportException {
        int nativeIntValue = -1;
        String nativeValue = prepareSessionUVC(sessionIndex, isUSB3Htp, vid, pid, portIndex);
        try{
        	nativeIntValue = NativeValueExtractor.extractNativeIntValue(nativeValue);
        }catch(IchTransportException e){
        	throw e;
        }catch( Exception e){
        	e.printStackTrace();
        }
        return nativeIntValue;
    }

    private static native String createJniSession();
    /**
     * Declares no checked exception, so every extraction failure is printed and -1 is returned.
     */
    public static int createJniSession_Jni() {
        int nativeIntValue = -1;
        String nativeValue = createJniSession();
        try{
        	nativeIntValue = NativeValueExtractor.extractNativeIntValue(nativeValue);
        }catch(Exception e){
        	e.printStackTrace();
        }
        return nativeIntValue;
    }

    private static native String checkConnection(int sessionIndex);
    /**
     * False is also returned when extraction fails with anything other than
     * IchInvalidSessionException, so the return value alone doesn't tell a negative result from an
     * unreadable one.
     */
    public static boolean checkConnection_Jni(int sessionIndex) throws IchInvalidSessionException {
        boolean nativeBoolValue = false;
        String nativeValue = checkConnection(sessionIndex);
        try{
        	nativeBoolValue = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        }catch(IchInvalidSessionException  e){
        	throw e;
        } catch (Exception e){
        	e.printStackTrace();
        }
        return nativeBoolValue;
    }

    private static native String destroySession(int sessionIndex);
    /**
     * Same boolean extraction and exception handling as checkConnection_Jni, applied to the result
     * of destroySession.
     */
    public static boolean destroySession_Jni(int sessionIndex) throws IchInvalidSessionException {
        boolean nativeBoolValue = false;
        String nativeValue = destroySession(sessionIndex);
        try{
        	nativeBoolValue = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        } catch(IchInvalidSessionException  e){
        	throw e;
        } catch (Exception e){
        	e.printStackTrace();
        }
        return nativeBoolValue;
    }

    private static native String deleteJniSession(int sessionIndex);
    /**
     * Unlike destroySession_Jni, declares no checked exception: any extraction failure, including
     * an invalid-session one, is printed and false is returned.
     */
    public static boolean deleteJniSession_Jni(int sessionIndex) {
        boolean nativeBoolValue = false;
        String nativeValue =deleteJniSession(sessionIndex);
        try{
        	nativeBoolValue = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        } catch(Exception e){
        	e.printStackTrace();
        }
        return nativeBoolValue;
    }

}
