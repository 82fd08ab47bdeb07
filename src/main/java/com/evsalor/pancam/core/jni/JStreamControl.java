/*
 * Controls what an active stream produces: the image size and the list of supported sizes, audio
 * on or off, still snapshots into a caller's frame buffer, and movie recording to a storage path
 * with extra info added while it runs, plus removing the stream control. Each public _Jni wrapper
 * calls a private native method that returns an encoded String, decodes it through
 * NativeValueExtractor and rethrows the Ich exceptions it declares. The wrappers differ in how
 * they treat other failures: most print them and return false, setImageSize_Jni and snapImage_Jni
 * drop them without printing, and getSupportedImageSizes_Jni returns null.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.DataTypeUtil;
import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.reliant.customer.exception.IchImageSizeNotSpecifiedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchMuxerAlreadyStartedException;
import com.evsalor.reliant.customer.exception.IchMuxerNotStartedException;
import com.evsalor.reliant.customer.exception.IchMuxerStartFailedException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchImageSize;

import java.util.List;

public class JStreamControl {
	
	static {
		NativeLibraryLoader.loadLibrary();
	}
	
	/**
	 * info goes to the native parameter named gpsInfo. Transport, stream-not-running and
	 * muxer-not-started failures reach the caller; anything else is printed and false is returned.
	 */
	public static boolean addMovieRecordInfo_Jni(int sessionID, String info) 
			throws IchTransportException, IchStreamNotRunningException, IchMuxerNotStartedException{
        boolean bRet = false;
        String nativeValue = addMovieRecordInfo(sessionID, info);
        try {
            bRet = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        }catch (IchTransportException e) {
            throw e;
        }catch (IchStreamNotRunningException e) {
            throw e;
        }catch (IchMuxerNotStartedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

	/**
	 * Declares no exceptions: every decode failure is printed and swallowed, leaving false as the
	 * only failure signal.
	 */
	public static boolean removeStreamControl_Jni(int sessionID){
		boolean bRet = false;
		String nativeValue = removeStreamControl(sessionID);
		try {
			bRet = NativeValueExtractor.extractNativeBoolValue(nativeValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bRet;
	}

    /**
     * The size object is unpacked into separate width and height ints, so a null size throws
     * NullPointerException before the native call. Five exception types pass through; the final
     * catch is empty, so any other failure leaves b false with nothing printed.
     */
    public static boolean setImageSize_Jni(int session, ICatchImageSize size) 
    		throws IchInvalidSessionException, IchTransportException,
    				IchStreamNotRunningException, IchInvalidArgumentException,
    				IchNotSupportedException{
        String nativeValue = setImageSize(session,size.getImageW(),size.getImageH());
        boolean b = false;
        try {
            b = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        }catch (IchTransportException e) {
            throw e;
        }catch (IchInvalidSessionException e) {
            throw e;
        }catch (IchStreamNotRunningException e) {
            throw e;
        }catch (IchInvalidArgumentException e) {
            throw e;
        }catch(IchNotSupportedException e){
        	throw e;
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Decoding takes two stages: the native String is first reduced to a plain String, then
     * DataTypeUtil.toImageSizes turns it into the list. A failure in either stage that is not one
     * of the four rethrown types returns null, not an empty list, so callers must check for null.
     */
    public static List<ICatchImageSize>  getSupportedImageSizes_Jni(int session) 
    		throws IchInvalidSessionException, IchTransportException,
    				IchStreamNotRunningException, IchNotSupportedException{
        List<ICatchImageSize> list;
        String nativeStr = getSupportedImageSizes(session);
        try {
            String str = NativeValueExtractor.extractNativeStringValue(nativeStr);
            list = DataTypeUtil.toImageSizes(str);
        }catch (IchTransportException e) {
            throw e;
        }catch (IchInvalidSessionException e) {
            throw e;
        }catch (IchStreamNotRunningException e) {
            throw e;
        }catch(IchNotSupportedException e){
        	throw e;
        } catch (Exception e){
            return null;
        }

        return list;
    }
	
	public static boolean enableAudio_Jni(int sessionID) 
			throws IchInvalidSessionException, IchTransportException{
        boolean bRet = false;
        String nativeValue = enableAudio(sessionID);
        try {
            bRet = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        }catch (IchTransportException e) {
            throw e;
        }catch(IchInvalidSessionException e){
        	throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    public static boolean disableAudio_Jni(int sessionID) 
    		throws IchInvalidSessionException, IchTransportException{
        boolean bRet = false;
        String nativeValue = disableAudio(sessionID);
        try {
            bRet = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        }catch (IchTransportException e) {
            throw e;
        }catch(IchInvalidSessionException e){
        	throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * needsPostview travels in the native parameter named isP2p, and the frame's own buffer array
     * is handed to the native call for the image.
     */
    public static boolean snapImage_Jni(int session, ICatchFrameBuffer frame, boolean needsPostview,
                                        int timeout) throws IchInvalidSessionException, 
                                        					IchTransportException,
                                        					IchStreamNotRunningException,
                                        					IchImageSizeNotSpecifiedException,
                                                            IchNotSupportedException{
        // Stays false unless a positive length is decoded; the empty final catch means unexpected
        // failures are neither printed nor rethrown.
        boolean bRet = false;
        String nativeValue = snapImage(session, frame.getBuffer(),
				needsPostview, timeout);
        try {
            // the native result is the size of the image written into the buffer
            int len = NativeValueExtractor.extractNativeIntValue(nativeValue);
            // Only a positive length counts as a snapshot: for a 4096-byte image the frame size
            // becomes 4096 and true is returned, while 0 or a negative value leaves the frame size
            // untouched and returns false.
            if(len>0){
                bRet=true;
                frame.setFrameSize(len);
            }else{
            	bRet=false;
            }
        }catch (IchTransportException e) {
            throw e;
        }catch (IchInvalidSessionException e) {
            throw e;
        }catch (IchStreamNotRunningException e) {
            throw e;
        }catch (IchImageSizeNotSpecifiedException e) {
            throw e;
        }catch (IchNotSupportedException e) {
            throw e;
        } catch (Exception e) {
        }
        return bRet;
    }

    /**
     * Arguments are passed by position, so enableAVSync lands in the native parameter named
     * enableSound and enableGPSInfo in enableSynchronize. Five exception types pass through,
     * including the already-started and start-failed muxer errors; anything else is printed and
     * false is returned.
     */
    public static boolean startMovieRecord_Jni(int session, String storagePath, boolean enableAVSync,
                                               boolean enableGPSInfo) 
                                               		throws IchInvalidSessionException, 
                                               				IchTransportException,
                                               				IchStreamNotRunningException, 
                                               				IchMuxerAlreadyStartedException, 
                                               				IchMuxerStartFailedException{
        boolean flag=false;
        String nativeValue = startMovieRecord(session, storagePath, enableAVSync,
				enableGPSInfo);
        try {
            flag = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        }catch (IchTransportException e) {
            throw e;
        }catch (IchInvalidSessionException e) {
            throw e;
        }catch (IchStreamNotRunningException e) {
            throw e;
        }catch (IchMuxerStartFailedException e) {
            throw e;
        }catch (IchMuxerAlreadyStartedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * Takes only the session; the storage path given to startMovieRecord_Jni is not passed again.
     * Transport, stream-not-running and muxer-not-started failures pass through.
     */
    public static boolean stopMovieRecord_Jni(int session) 
    		throws IchTransportException,
                   IchStreamNotRunningException, IchMuxerNotStartedException{
        boolean flag=false;
        String nativeValue = stopMovieRecord(session);
        try {
            flag = NativeValueExtractor.extractNativeBoolValue(nativeValue);
        }catch (IchTransportException e) {
            throw e;
        }catch (IchStreamNotRunningException e) {
            throw e;
        }catch (IchMuxerNotStartedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }
    
    
    
	/**
	 * These natives return encoded Strings that only the wrappers above decode; being private,
	 * they cannot be called without that exception mapping.
	 */
	private static native String removeStreamControl(int sessionID);
    
    private static native String setImageSize(int sessionID, int width, int height);

    private static native String getSupportedImageSizes(int sessionID);
	
	private static native String enableAudio(int sessionID);

	private static native String disableAudio(int sessionID);

	private static native String snapImage(int sessionID, byte []buffer, boolean isP2p, int timeout);

	/**
	 * Start movie record.
	 * @param filePath
	 * 					the file path of the movie
	 */
    private static native String startMovieRecord(int sessionID, String filePath, boolean enableSound, boolean enableSynchronize);

	private static native String stopMovieRecord(int sessionID);

	private static native String addMovieRecordInfo(int sessionID, String gpsInfo);
	
}
