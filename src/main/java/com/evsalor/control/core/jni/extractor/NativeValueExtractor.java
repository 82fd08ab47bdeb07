/*
 * Turns the tagged result strings from the native layer into Java values or typed exceptions. Each
 * public extract method first looks for the RET_ERR tag. If the tag is there, NativeValueUtil
 * pulls out the numeric code and errorToException turns it into an exception, so an error outranks
 * any value tag in the same string. Otherwise the method checks for its own type tag and passes
 * the string to the matching NativeValueUtil getter, or logs the whole string through CoreLogger
 * and returns a fixed fallback value. The class has no fields and keeps no state, so its static
 * methods can be called in any order.
 */
package com.evsalor.control.core.jni.extractor;

import com.evsalor.control.core.CoreLogger;
import com.evsalor.control.core.jni.util.ExceptionUtil;
import com.evsalor.control.customer.exception.IchCameraModeException;
import com.evsalor.control.customer.exception.IchCaptureImageException;
import com.evsalor.control.customer.exception.IchDevicePropException;
import com.evsalor.control.customer.exception.IchInvalidPasswdException;
import com.evsalor.control.customer.exception.IchNoSDCardException;
import com.evsalor.control.customer.exception.IchNoSuchPathException;
import com.evsalor.control.customer.exception.IchStorageFormatException;
import com.evsalor.reliant.customer.exception.IchAudioStreamClosedException;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchDeviceBusyException;
import com.evsalor.reliant.customer.exception.IchDeviceException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;
import com.evsalor.reliant.customer.exception.IchNoSuchFileException;
import com.evsalor.reliant.customer.exception.IchNotImplementedException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchOutOfMemoryException;
import com.evsalor.reliant.customer.exception.IchPauseFailedException;
import com.evsalor.reliant.customer.exception.IchPbStreamPausedException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;
import com.evsalor.reliant.customer.exception.IchResumeFailedException;
import com.evsalor.reliant.customer.exception.IchSeekFailedException;
import com.evsalor.reliant.customer.exception.IchSocketException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchStreamPublishException;
import com.evsalor.reliant.customer.exception.IchTimeOutException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchUnknownException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;

/**
 * All members are static and there are no fields, so callers use the class name directly and calls
 * share nothing with each other.
 */
public class NativeValueExtractor {
    // Maps a native error code to its exception; every path throws.
    private static void errorToException(int errorId) throws IchDeviceBusyException, IchDeviceException, IchNotSupportedException, IchNotImplementedException, IchTryAgainException, IchBufferTooSmallException, IchOutOfMemoryException, IchNoSuchFileException, IchNoSuchPathException, IchInvalidSessionException, IchInvalidArgumentException, IchTimeOutException, IchSocketException, IchPermissionDeniedException, IchStreamNotRunningException, IchCameraModeException, IchUnknownException, IchDevicePropException, IchCaptureImageException, IchStorageFormatException, IchListenerExistsException, IchListenerNotExistsException, IchNoSDCardException, IchSeekFailedException, IchPauseFailedException, IchResumeFailedException, IchVideoStreamClosedException, IchAudioStreamClosedException, IchInvalidPasswdException, IchTransportException, IchPbStreamPausedException, IchStreamNotSupportException, IchStreamPublishException {
       // Cases are grouped by the exception they produce, not sorted by code; their order inside
       // the switch does not change which case matches. The message for each exception is looked
       // up by the same code through ExceptionUtil.getErrorMessage.
       switch (errorId){
           case -1:
               throw new IchDeviceBusyException(ExceptionUtil.getErrorMessage(errorId));
           case -2:
               throw new IchDeviceException(ExceptionUtil.getErrorMessage(errorId));
           case -3:
               throw new IchNotSupportedException(ExceptionUtil.getErrorMessage(errorId));
           case -4:
               throw new IchNotImplementedException(ExceptionUtil.getErrorMessage(errorId));
           case -6:
               throw new IchTryAgainException(ExceptionUtil.getErrorMessage(errorId));
           case -7:
               throw new IchBufferTooSmallException(ExceptionUtil.getErrorMessage(errorId));
           case -8:
               throw new IchOutOfMemoryException(ExceptionUtil.getErrorMessage(errorId));
           case -9:
               throw new IchNoSuchFileException(ExceptionUtil.getErrorMessage(errorId));
           case -10:
               throw new IchNoSuchPathException(ExceptionUtil.getErrorMessage(errorId));
           case -11:
               throw new IchInvalidSessionException(ExceptionUtil.getErrorMessage(errorId));
           case -12:
               throw new IchInvalidArgumentException(ExceptionUtil.getErrorMessage(errorId));
           case -26:
               throw new IchTimeOutException(ExceptionUtil.getErrorMessage(errorId));
           // -13 and -14 fall through to one IchSocketException, so a caller cannot tell them
           // apart by exception type.
           case -13:
           case -14:
               throw new IchSocketException(ExceptionUtil.getErrorMessage(errorId));
           case -5:
               throw new IchPermissionDeniedException(ExceptionUtil.getErrorMessage(errorId));
           // Codes -301 through -305 all become IchCameraModeException.
           case -301:
           case -302:
           case -303:
           case -304:
           case -305:
               throw new IchCameraModeException(ExceptionUtil.getErrorMessage(errorId));
           // -300, -306 through -323, -329 and -330 share IchDevicePropException. The codes -324
           // to -328 sit between these and have their own cases below, so a new code in the -300
           // range needs an explicit case here or it reaches the default branch.
           case -300:
           case -306:
           case -307:
           case -308:
           case -309:
           case -310:
           case -311:
           case -312:
           case -313:
           case -314:
           case -315:
           case -316:
           case -317:
           case -318:
           case -319:
           case -320:
           case -321:
           case -322:
           case -323:
           case -329:
           case -330:
               throw new IchDevicePropException(ExceptionUtil.getErrorMessage(errorId));
           // -328 is the only code in this range that maps to IchNoSDCardException.
           case -328:
               throw new IchNoSDCardException(ExceptionUtil.getErrorMessage(errorId));
           // -326 and -327 leave the switch through break instead of throwing. They reach the
           // throw after the switch and surface as IchInvalidArgumentException, not
           // IchUnknownException.
           case -326:
           case -327:
               break;
           case -325:
               throw new IchStorageFormatException(ExceptionUtil.getErrorMessage(errorId));
           case -324:
               throw  new IchCaptureImageException(ExceptionUtil.getErrorMessage(errorId));
           // -336 and -337 sit outside the -300 to -330 block handled above, and each maps to its
           // own exception.
           case -336:
               throw new IchInvalidPasswdException(ExceptionUtil.getErrorMessage(errorId));
           case -337:
               throw new IchTransportException(ExceptionUtil.getErrorMessage(errorId));
           case -60:
               throw new IchListenerExistsException(ExceptionUtil.getErrorMessage(errorId));
           case -61:
               throw new IchListenerNotExistsException(ExceptionUtil.getErrorMessage(errorId));
           // -103 and -104 fall through to one IchStreamPublishException.
           case -103:
           case -104:
               throw new IchStreamPublishException(ExceptionUtil.getErrorMessage(errorId));
           // Any code with no case, for example -200, is logged and becomes IchUnknownException.
           // Only this branch stores the raw code on the exception with setExceptionID, because
           // here the type alone no longer identifies which code failed.
           default:
               CoreLogger.logE("error Exception mapping", "unknown errorID: " + errorId);
               IchUnknownException exception = new IchUnknownException(ExceptionUtil.getErrorMessage(errorId));
               exception.setExceptionID(errorId);
               throw exception;
       }
        // Reached only after the break for -326 and -327, since every case above either throws or
        // breaks.
        throw new IchInvalidArgumentException(ExceptionUtil.getErrorMessage(errorId));
    }

    /**
     * Returns the parsed boolean when the string carries RET_BOOL. If neither tag is present it
     * logs and returns false, so a false result can come from a real false value or from
     * unrecognised input.
     */
    public static boolean extractNativeBoolValue(String nativeStr) throws IchInvalidSessionException, IchListenerNotExistsException, IchDeviceBusyException, IchDeviceException, IchNotSupportedException, IchNotImplementedException, IchTryAgainException, IchBufferTooSmallException, IchOutOfMemoryException, IchNoSuchFileException, IchNoSuchPathException, IchInvalidArgumentException, IchTimeOutException, IchSocketException, IchPermissionDeniedException, IchStreamNotRunningException, IchCameraModeException, IchUnknownException, IchDevicePropException, IchPauseFailedException, IchResumeFailedException, IchCaptureImageException, IchStorageFormatException, IchListenerExistsException, IchNoSDCardException, IchSeekFailedException, IchVideoStreamClosedException, IchAudioStreamClosedException, IchInvalidPasswdException, IchTransportException, IchPbStreamPausedException, IchStreamNotSupportException, IchStreamPublishException {
        // A null nativeStr throws NullPointerException here. RET_ERR is tested before the value
        // tag, so a string that holds both tags always ends in an exception.
        if(nativeStr.contains("RET_ERR")){
            int errorID = NativeValueUtil.getErrValue(nativeStr);
            // errorToException never returns normally, so after an error the code below is not
            // reached.
            errorToException(errorID);
        }

        // contains matches the tag anywhere in the string, not only at its start.
        if(nativeStr.contains("RET_BOOL")){
            return NativeValueUtil.getBoolValue(nativeStr);
        } else {
            CoreLogger.logE("NativeValueExtractor", "Fatal error, invalid data from jni layer."+nativeStr);
            return false;
        }
    }

    /**
     * Same flow as the boolean variant, but the fallback for a string without RET_DOUBLE is -1.0.
     */
    public static double extractNativeDoubleValue(String nativeStr) throws IchInvalidSessionException, IchListenerNotExistsException, IchDeviceBusyException, IchDeviceException, IchNotSupportedException, IchNotImplementedException, IchTryAgainException, IchBufferTooSmallException, IchOutOfMemoryException, IchNoSuchFileException, IchNoSuchPathException, IchInvalidArgumentException, IchTimeOutException, IchSocketException, IchPermissionDeniedException, IchStreamNotRunningException, IchCameraModeException, IchUnknownException, IchDevicePropException, IchPauseFailedException, IchResumeFailedException, IchCaptureImageException, IchStorageFormatException, IchListenerExistsException, IchNoSDCardException, IchSeekFailedException, IchVideoStreamClosedException, IchAudioStreamClosedException, IchInvalidPasswdException, IchTransportException, IchPbStreamPausedException, IchStreamNotSupportException, IchStreamPublishException {
        if(nativeStr.contains("RET_ERR")){
            int errorID = NativeValueUtil.getErrValue(nativeStr);
            errorToException(errorID);
        }

        // Parsing of the number is left entirely to NativeValueUtil.getDoubleValue. This method
        // only chooses the path by tag.
        if(nativeStr.contains("RET_DOUBLE")){
            return NativeValueUtil.getDoubleValue(nativeStr);
        } else {
            CoreLogger.logE("NativeValueExtractor", "Fatal error, invalid data from jni layer. "+nativeStr);
            return -1.0;
        }
    }

    /**
     * Same flow as the other extractors. A string without RET_INT is logged and yields -1, which
     * is also a value the native side could return on success.
     */
    public static int extractNativeIntValue(String nativeStr) throws IchInvalidSessionException, IchListenerNotExistsException, IchDeviceBusyException, IchDeviceException, IchNotSupportedException, IchNotImplementedException, IchTryAgainException, IchBufferTooSmallException, IchOutOfMemoryException, IchNoSuchFileException, IchNoSuchPathException, IchInvalidArgumentException, IchTimeOutException, IchSocketException, IchPermissionDeniedException, IchStreamNotRunningException, IchCameraModeException, IchUnknownException, IchDevicePropException, IchCaptureImageException, IchStorageFormatException, IchListenerExistsException, IchNoSDCardException, IchSeekFailedException, IchPauseFailedException, IchResumeFailedException, IchVideoStreamClosedException, IchAudioStreamClosedException, IchInvalidPasswdException, IchTransportException, IchPbStreamPausedException, IchStreamNotSupportException, IchStreamPublishException {
        if(nativeStr.contains("RET_ERR")){
            int errorID = NativeValueUtil.getErrValue(nativeStr);
            errorToException(errorID);
        }

        // The RET_INT check is a substring test. A string that carried only RET_LONG or RET_DOUBLE
        // would not match it and would take the fallback path.
        if(nativeStr.contains("RET_INT")){
            return NativeValueUtil.getIntValue(nativeStr);
        } else {
            CoreLogger.logE("NativeValueExtractor", "Fatal error, invalid data from jni layer."+nativeStr);
            return -1;
        }
    }

    /**
     * Same flow for long results. The fallback literal -1 is widened to -1L on return.
     */
    public static long extractNativeLongValue(String nativeStr) throws IchInvalidSessionException, IchListenerNotExistsException, IchDeviceBusyException, IchDeviceException, IchNotSupportedException, IchNotImplementedException, IchTryAgainException, IchBufferTooSmallException, IchOutOfMemoryException, IchNoSuchFileException, IchNoSuchPathException, IchInvalidArgumentException, IchTimeOutException, IchSocketException, IchPermissionDeniedException, IchStreamNotRunningException, IchCameraModeException, IchUnknownException, IchDevicePropException, IchCaptureImageException, IchStorageFormatException, IchListenerExistsException, IchNoSDCardException, IchSeekFailedException, IchPauseFailedException, IchResumeFailedException, IchVideoStreamClosedException, IchAudioStreamClosedException, IchInvalidPasswdException, IchTransportException, IchPbStreamPausedException, IchStreamNotSupportException, IchStreamPublishException {
        if(nativeStr.contains("RET_ERR")){
            int errorID = NativeValueUtil.getErrValue(nativeStr);
            errorToException(errorID);
        }

        // Only reached when no RET_ERR tag was found, because the error check above always throws
        // for tagged errors.
        if(nativeStr.contains("RET_LONG")){
            return NativeValueUtil.getLongValue(nativeStr);
        } else {
            CoreLogger.logE("NativeValueExtractor", "Fatal error, invalid data from jni layer."+nativeStr);
            return -1;
        }
    }

    /**
     * Same flow for string results. When RET_STRING is absent the method logs and returns null, so
     * a null result marks a missing tag.
     */
    public static String extractNativeStringValue(String nativeStr) throws IchInvalidSessionException, IchListenerNotExistsException, IchDeviceBusyException, IchDeviceException, IchNotSupportedException, IchNotImplementedException, IchTryAgainException, IchBufferTooSmallException, IchOutOfMemoryException, IchNoSuchFileException, IchNoSuchPathException, IchInvalidArgumentException, IchTimeOutException, IchSocketException, IchPermissionDeniedException, IchStreamNotRunningException, IchCameraModeException, IchUnknownException, IchDevicePropException, IchCaptureImageException, IchStorageFormatException, IchListenerExistsException, IchNoSDCardException, IchSeekFailedException, IchPauseFailedException, IchResumeFailedException, IchVideoStreamClosedException, IchAudioStreamClosedException, IchInvalidPasswdException, IchTransportException, IchPbStreamPausedException, IchStreamNotSupportException, IchStreamPublishException {
        if(nativeStr.contains("RET_ERR")){
            int errorID = NativeValueUtil.getErrValue(nativeStr);
            errorToException(errorID);
        }

        // The check depends only on the tag, so any other content in nativeStr is left to
        // NativeValueUtil.getStringValue to interpret.
        if(nativeStr.contains("RET_STRING")){
            return NativeValueUtil.getStringValue(nativeStr);
        } else {
            CoreLogger.logE("NativeValueExtractor", "Fatal error, invalid data from jni layer."+nativeStr);
            return null;
        }
    }
}
