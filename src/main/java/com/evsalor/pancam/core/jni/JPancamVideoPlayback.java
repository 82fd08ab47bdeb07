/*
 * Drives playback on an existing session: start, pause, resume, seek and stop, queries for length,
 * thumbnails, stream flags and whether streaming is on, and switching rendering to a window. Each
 * public _Jni wrapper calls a matching private native method that returns an encoded String. It
 * decodes that String with NativeValueExtractor into a boolean, int, double or String and rethrows
 * the specific Ich exceptions its throws clause lists. Any other failure is printed and the
 * wrapper returns its default: false, -1 or null. No state is kept in Java; the session id passed
 * into each call ties them together.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.core.util.VrLogger;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchFileNotFoundException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchPauseFailedException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;
import com.evsalor.reliant.customer.exception.IchResumeFailedException;
import com.evsalor.reliant.customer.exception.IchSeekFailedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;

public class JPancamVideoPlayback {
	
	static {
		// Same class-initialization load as the other JNI wrappers; it finishes before any native
		// method of this class can be invoked.
		NativeLibraryLoader.loadLibrary();
	}
	
	/**
	 * str names what to play and position where to start; both slave flags go to native unchanged.
	 * IchInvalidSessionException, IchTransportException and IchFileNotFoundException from decoding
	 * reach the caller; anything else gives false.
	 */
	public static boolean play_Jni(int session, String str, double position,
            boolean slaveOfPreview, boolean slaveOfRecord) 
    		throws IchInvalidSessionException, IchTransportException,
                   IchFileNotFoundException{
        boolean bRet = false;
        String nativeValue = play(session, str, position, slaveOfPreview, slaveOfRecord);
        try {
            bRet = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        }catch (IchInvalidSessionException e) {
            throw e;
        }catch (IchTransportException e) {
            throw e;
        }catch (IchFileNotFoundException e) {
            throw e;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * The caller owns buffer, and bufferSize is passed as given rather than taken from
     * buffer.length. Returns the decoded String, or null when decoding fails with an exception
     * other than the five rethrown ones.
     */
    public static String getThumbnail_Jni(int session, int timeInSec, byte[] buffer, int bufferSize)
    		throws IchInvalidSessionException, IchBufferTooSmallException,
                   IchTryAgainException, IchStreamNotRunningException, IchVideoStreamClosedException{
    	String nativeValue = getThumbnail(session, timeInSec, buffer, bufferSize);
        String ret=null;
        try {
            ret = NativeValueExtractor.extractNativeStringValue(nativeValue);
        }catch (IchTryAgainException e) {
            throw e;
        }catch (IchInvalidSessionException e) {
            throw e;
        }catch (IchBufferTooSmallException e) {
            throw e;
        }catch (IchStreamNotRunningException e) {
            throw e;
        }catch (IchVideoStreamClosedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Rethrows transport, invalid-session and stream-not-running failures plus
     * IchPauseFailedException; every other decode failure yields false.
     */
    public static boolean pause_Jni(int session) 
    		throws IchInvalidSessionException, IchTransportException,
    				IchPauseFailedException, IchStreamNotRunningException{
        boolean bRet = false;
        String nativeValue = pause(session);
        try {
            bRet = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchPauseFailedException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Counterpart to pause_Jni; IchResumeFailedException takes the place of
     * IchPauseFailedException among the rethrown types.
     */
    public static boolean resume_Jni(int session) 
    		throws IchInvalidSessionException, IchResumeFailedException,
    				IchTransportException, IchStreamNotRunningException{
        boolean bRet = false;
        String nativeValue = resume(session);
        try {
            bRet = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchResumeFailedException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Only transport and invalid-session failures reach the caller; every other decode failure is
     * printed and gives false.
     */
    public static boolean stop_Jni(int session) 
    		throws IchInvalidSessionException, IchTransportException{
        boolean flag=false;
        String nativeValue = stop(session);
        // Logs the raw native string before decoding, so the undecoded result appears in the log
        // even when extraction then throws.
        VrLogger.logI("video_pb","after jni stop, return str: "+nativeValue);
        try {
            flag = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        }catch (IchTransportException e) {
            throw e;
        }catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return flag;
    }

    /**
     * timeSec is passed straight to native with no range check here against getLength_Jni;
     * seek-failed, transport, invalid-session and stream-not-running failures propagate.
     */
    public static boolean seek_Jni(int session, double timeSec) 
    		throws IchInvalidSessionException, IchTransportException,
    				IchSeekFailedException, IchStreamNotRunningException{
        boolean b = false;
        String nativeValue = seek(session, timeSec);
        try {
            b = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        }catch (IchTransportException e) {
            throw e;
        }catch (IchSeekFailedException e) {
            throw e;
        }catch (IchInvalidSessionException e) {
            throw e;
        }catch (IchStreamNotRunningException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    public static double getLength_Jni(int session) 
    		throws IchInvalidSessionException, IchTransportException,
    				IchStreamNotRunningException{
        // -1 is the fallback when decoding throws something other than the two rethrown types.
        // IchInvalidSessionException is declared but has no catch clause of its own, so if
        // decoding raises it, the generic handler prints it and -1 is returned.
        double ret = -1;
        String nativeValue = getLength(session);
        try {
            ret = NativeValueExtractor.extractNativeDoubleValue(nativeValue);
        }catch (IchTransportException e) {
            throw e;
        }catch (IchStreamNotRunningException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int getStreamControl_Jni(int session) 
    		throws IchInvalidSessionException, IchTransportException,
    				IchStreamNotRunningException{
        // Returns the decoded int, or -1 when decoding fails with an exception that is not
        // rethrown; getStreamPublish_Jni below follows the identical pattern.
        int b = -1;
        String nativeValue = getStreamControl(session);
        try {
            b = NativeValueExtractor.extractNativeIntValue(nativeValue);
        }catch (IchTransportException e) {
        	throw e;
        }catch(IchInvalidSessionException e){
        	throw e;
        }catch (IchStreamNotRunningException e) {
            throw e;
        }catch (Exception e){
            e.printStackTrace();
        }

        return b;
    }

    public static int getStreamPublish_Jni(int session) 
    		throws IchInvalidSessionException, IchTransportException,
    				IchStreamNotRunningException{
        int b = -1;
        String nativeValue = getStreamPublish(session);
        try {
            b = NativeValueExtractor.extractNativeIntValue(nativeValue);
        }catch (IchTransportException e) {
            throw e;
        }catch(IchInvalidSessionException e){
            throw e;
        }catch (IchStreamNotRunningException e) {
            throw e;
        }catch (Exception e){
            e.printStackTrace();
        }

        return b;
    }

    /**
     * -1：Error
     */
    public static int getStreamStablization_Jni(int session) 
    		throws IchInvalidSessionException, IchTransportException,
    				IchStreamNotRunningException{
        int b = -1;
        String nativeValue = getStreamStablization(session);
        try {
            b = NativeValueExtractor.extractNativeIntValue(nativeValue);
        }catch (IchTransportException e) {
        	throw e;
        }catch(IchInvalidSessionException e){
        	throw e;
        }catch (IchStreamNotRunningException e) {
            throw e;
        }catch (Exception e){
            e.printStackTrace();
        }

        return b;
    }

    public static boolean isStreamingOn_Jni(int session) throws IchInvalidSessionException, IchTransportException {
        // Decodes a boolean; only transport and invalid-session failures propagate, and any other
        // failure gives false.
        boolean b = false;
        String nativeValue = isStreamingOn(session);
        try {
            b = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        }catch (IchTransportException e) {
            throw e;
        }catch(IchInvalidSessionException e){
            throw e;
        }catch (Exception e){
            e.printStackTrace();
        }

        return b;
    }

	/**
	 * Returns the decoded int rather than a boolean; -1 is the fallback on any decode failure
	 * other than the invalid-session and permission-denied exceptions.
	 */
	public static int enableGLRender_Jni(int sessionID, int windowID)
			throws IchInvalidSessionException, IchPermissionDeniedException {
		int iRet = -1;
		String nativeValue = enableGLRender(sessionID, windowID);
		try {
			iRet = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchPermissionDeniedException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRet;
	}

	/**
	 * Takes no window id; uses the same int result and fallback rules as enableGLRender_Jni.
	 */
	public static int disableRender_Jni(int sessionID)
			throws IchInvalidSessionException, IchPermissionDeniedException {
		int iRet = -1;
		String nativeValue = disableRender(sessionID);
		try {
			iRet = NativeValueExtractor.extractNativeIntValue(nativeValue);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchPermissionDeniedException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRet;
	}

    /**
     * Boolean counterpart to enableGLRender_Jni that additionally rethrows
     * IchInvalidArgumentException.
     */
    public static boolean enableRender_Jni(int sessionID, int windowID)
            throws IchInvalidSessionException, IchInvalidArgumentException, IchPermissionDeniedException{
        boolean ret = false;
        String nativeValue = enableRender(sessionID, windowID);
        try {
            ret = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        }catch(IchInvalidSessionException e ) {
            throw e;
        }catch(IchInvalidArgumentException e ) {
            throw e;
        }catch(IchPermissionDeniedException e) {
            throw e;
        }catch(Exception e){
            e.printStackTrace();
        }
        return ret;
    }



    
	/**
	 * Every native entry point returns its result encoded as a String, and these natives are
	 * private, so callers only reach them through the decoding and exception mapping of the _Jni
	 * wrappers above.
	 */
	private static native String stop(int sessionID);

	private static native String enableGLRender(int sessionID, int windowID);

	private static native String disableRender(int sessionID);

	private static native String play(int session, String str, double position,
                                      boolean slaveOfPreview, boolean slaveOfRecord);

	private static native String getThumbnail(int session, int timeInSec, byte[] buffer, int bufferSize);
	
	private static native String pause(int sessionID);
	
	private static native String resume(int sessionID);
	
	private static native String seek(int sessionID, double time);

	private static native String getLength(int sessionID);

	private static native String getStreamControl(int sessionID);
	
	private static native String getStreamPublish(int sessionID);
	
	private static native String getStreamStablization(int sessionID);

	private static native String isStreamingOn(int sessionID);
	private static native String enableRender(int sessionID, int winID);

}
