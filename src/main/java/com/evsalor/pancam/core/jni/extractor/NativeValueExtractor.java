/*
 * Turns the tagged text responses that come back from the native layer into typed Java values or
 * into exceptions. Each public extract method takes one response string and first looks for the
 * error tag. If that tag is there, the numeric code parsed out of the response goes to
 * errorToException, which throws the exception mapped to that code. Only when no error tag is
 * present does the method look for its own type tag and parse the value through NativeValueUtil. A
 * response with neither tag is logged as invalid and answered with a fixed fallback value instead
 * of an exception; the class keeps no fields of its own.
 */
package com.evsalor.pancam.core.jni.extractor;

import com.evsalor.pancam.core.util.VrLogger;
import com.evsalor.pancam.customer.exception.IchGLAlreadyInitedException;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSpecifiedException;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLNotInitedException;
import com.evsalor.pancam.customer.exception.IchGLPanoramaTypeNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLPictureNotSpecifiedException;
import com.evsalor.pancam.customer.exception.IchGLRenderAlreadyInitedException;
import com.evsalor.pancam.customer.exception.IchGLRenderAlreadyStartedException;
import com.evsalor.pancam.customer.exception.IchGLRenderNotInitedException;
import com.evsalor.pancam.customer.exception.IchGLRenderNotStartedException;
import com.evsalor.pancam.customer.exception.IchGLResourceNotReadyException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceAlreadySetException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;
import com.evsalor.reliant.customer.exception.IchAudioStreamClosedException;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchFileNotFoundException;
import com.evsalor.reliant.customer.exception.IchImageSizeNotSpecifiedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;
import com.evsalor.reliant.customer.exception.IchMuxerAlreadyStartedException;
import com.evsalor.reliant.customer.exception.IchMuxerNotStartedException;
import com.evsalor.reliant.customer.exception.IchMuxerStartFailedException;
import com.evsalor.reliant.customer.exception.IchNotImplementedException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchOutOfMemoryException;
import com.evsalor.reliant.customer.exception.IchPauseFailedException;
import com.evsalor.reliant.customer.exception.IchPbStreamPausedException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;
import com.evsalor.reliant.customer.exception.IchResumeFailedException;
import com.evsalor.reliant.customer.exception.IchSeekFailedException;
import com.evsalor.reliant.customer.exception.IchSessionExistsException;
import com.evsalor.reliant.customer.exception.IchSessionNotExistsException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchStreamPlayingEndedException;
import com.evsalor.reliant.customer.exception.IchStreamPublishException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchUnknownException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;

/**
 * All members are static. The private errorToException is reached only through the five extract
 * methods, which share the same error path and differ only in the type tag they look for, the
 * NativeValueUtil parser they call and the fallback they return.
 */
public class NativeValueExtractor {
    /**
     * Maps a native error code to its exception and never returns normally, because every branch,
     * including the final else, throws. The message for each exception comes from
     * ExceptionUtil.getErrorMessage called with the same code, so the message text and the
     * exception type are always derived from one value. Every code in the chain appears in exactly
     * one condition, so the order of the tests does not change which exception is raised; a new
     * code can be added anywhere in the chain as long as it is not already listed.
     */
    private static void errorToException(int errCode) throws IchInvalidArgumentException, IchInvalidSessionException,
            IchNotSupportedException, IchListenerExistsException, IchListenerNotExistsException,
            IchNotImplementedException, IchGLResourceNotReadyException, IchStreamNotRunningException,
            IchGLAlreadyInitedException, IchStreamPlayingEndedException,
            IchOutOfMemoryException, IchSessionExistsException,
            IchSessionNotExistsException, IchFileNotFoundException, IchUnknownException,
            IchGLRenderNotInitedException, IchGLRenderAlreadyInitedException,
            IchGLRenderNotStartedException, IchGLRenderAlreadyStartedException,
            IchGLSurfaceNotSetException, IchGLSurfaceAlreadySetException,
            IchGLFormatNotSupportedException, IchGLFormatNotSpecifiedException,
            IchGLPictureNotSpecifiedException, IchGLPanoramaTypeNotSupportedException,
            IchGLNotInitedException, IchImageSizeNotSpecifiedException,
            IchTransportException, IchTryAgainException, IchBufferTooSmallException,
            IchStreamNotSupportException, IchVideoStreamClosedException,
            IchAudioStreamClosedException, IchSeekFailedException,
            IchPauseFailedException, IchResumeFailedException,
            IchPbStreamPausedException, IchMuxerStartFailedException,
            IchMuxerNotStartedException, IchMuxerAlreadyStartedException, IchStreamPublishException, IchPermissionDeniedException {

        if (errCode == -207) {
            // Matching is by exact equality, not by ranges. For example, -216 fails every earlier
            // test and lands on IchGLFormatNotSupportedException, while a nearby value such as
            // -206 has no branch of its own and falls through to the final else as an unknown
            // error.
            throw new IchTransportException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -84) {
            throw new IchPbStreamPausedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -3) {
            throw new IchNotSupportedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -104) {
            // -104 and the next branch, -103, both raise IchStreamPublishException, so a caller
            // cannot tell those two codes apart by exception type; only the message returned by
            // ExceptionUtil for each code can differ.
            throw new IchStreamPublishException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -103) {
            throw new IchStreamPublishException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -61) {
            // -61 and -60 form a pair for a listener that is missing or already present, mirroring
            // the -204 and -203 session pair further down.
            throw new IchListenerNotExistsException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -60) {
            throw new IchListenerExistsException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -12) {
            // The small codes -12 and -11 sit here, away from -9 to -5 lower down; since matching
            // is exact, splitting them does not affect the result.
            throw new IchInvalidArgumentException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -11) {
            throw new IchInvalidSessionException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -221) {
            throw new IchGLAlreadyInitedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -220) {
            // -220 raises IchGLPanoramaTypeNotSupportedException. IchGLAlreadyInitedException is
            // raised only for -221.
            throw new IchGLPanoramaTypeNotSupportedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -219) {
            // From -221 down to -210 each code has its own exception class for GL initialisation,
            // panorama type, picture, format, surface and render states; -209 and -208 have no
            // branch and end in the final else.
            throw new IchGLNotInitedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -218) {
            throw new IchGLPictureNotSpecifiedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -217) {
            throw new IchGLFormatNotSpecifiedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -216) {
            throw new IchGLFormatNotSupportedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -215) {
            throw new IchGLSurfaceAlreadySetException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -214) {
            throw new IchGLSurfaceNotSetException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -213) {
            throw new IchGLRenderAlreadyStartedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -212) {
            // -213 and -212 are the started and not-started pair for the render, as -211 and -210
            // are for render initialisation and -215 and -214 are for the surface.
            throw new IchGLRenderNotStartedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -211) {
            throw new IchGLRenderAlreadyInitedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -210) {
            throw new IchGLRenderNotInitedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -205) {
            // -205 reports the end of stream playback; -204 and -203 then report a session that is
            // missing or already present.
            throw new IchStreamPlayingEndedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -204) {
            throw new IchSessionNotExistsException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -203) {
            throw new IchSessionExistsException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -202) {
            /* the GL resource is not ready, please check if the GL Surface is attached or the GL Render is init or not */
            throw new IchGLResourceNotReadyException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -112) {
            /* due to the muxer was not started, the operation of writing data to muxer was failed, please check if the muxer was started */
            throw new IchMuxerNotStartedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -111) {
            /* this exception was thrown when the muxer failed to start */
            throw new IchMuxerStartFailedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -110) {
            /* this exception was thrown when trying to start muxer which has been started */
            throw new IchMuxerAlreadyStartedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -93) {
            // -93 to -90 report stream states: an unsupported stream, a stream that is not
            // running, and a closed audio or video stream.
            throw new IchStreamNotSupportException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -92) {
            throw new IchStreamNotRunningException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -91) {
            throw new IchAudioStreamClosedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -90) {
            throw new IchVideoStreamClosedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -73) {
            // -73 to -71 are playback control failures for resume, pause and seek; a paused
            // playback stream is reported separately by -84 near the top of the chain.
            throw new IchResumeFailedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -72) {
            throw new IchPauseFailedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -71) {
            throw new IchSeekFailedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else if (errCode == -9) {
            // -9 to -5 cover file, memory, buffer size, retry and permission failures; -3 is
            // handled near the top and -4 has no branch.
            throw new IchFileNotFoundException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -8) {
            throw new IchOutOfMemoryException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -7) {
            throw new IchBufferTooSmallException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -6) {
            throw new IchTryAgainException(ExceptionUtil
                    .getErrorMessage(errCode));
        }
        else if (errCode == -5) {
            throw new IchPermissionDeniedException(ExceptionUtil
                    .getErrorMessage(errCode));
        }

        else {
            // Any code not listed above ends here, including zero, a positive value, or an
            // unlisted negative such as -4. It is logged with the raw number so that unmapped
            // codes show up in the log, and it is still raised as IchUnknownException, so the
            // method never returns.
            VrLogger.logE("error Exception mapping", "unknown errorID: "
                    + errCode);
            throw new IchUnknownException(ExceptionUtil.getErrorMessage(errCode));
        }

    }

    /**
     * Reads a boolean result from a native response. A null response fails with
     * NullPointerException at the first contains call. Both tags are found by substring search, so
     * their position in the string does not matter here; locating and parsing the value itself is
     * left to NativeValueUtil.getBoolValue.
     */
    public static boolean extractNativeBoolValue(String response) throws IchInvalidArgumentException,
            IchInvalidSessionException, IchListenerExistsException,
            IchListenerNotExistsException, IchNotImplementedException,
            IchGLResourceNotReadyException, IchStreamNotRunningException,
            IchStreamPlayingEndedException, IchOutOfMemoryException,
            IchSessionExistsException, IchSessionNotExistsException,
            IchUnknownException, IchFileNotFoundException, IchNotSupportedException,
            IchGLPictureNotSpecifiedException, IchGLRenderAlreadyStartedException,
            IchGLSurfaceAlreadySetException, IchGLFormatNotSpecifiedException,
            IchGLRenderNotInitedException, IchGLRenderNotStartedException,
            IchGLSurfaceNotSetException, IchGLFormatNotSupportedException,
            IchGLRenderAlreadyInitedException, IchGLPanoramaTypeNotSupportedException,
            IchGLNotInitedException, IchGLAlreadyInitedException,
            IchImageSizeNotSpecifiedException, IchTransportException, IchTryAgainException, IchBufferTooSmallException, IchStreamNotSupportException, IchVideoStreamClosedException, IchAudioStreamClosedException, IchSeekFailedException, IchPauseFailedException, IchResumeFailedException, IchPbStreamPausedException, IchMuxerStartFailedException, IchMuxerNotStartedException, IchMuxerAlreadyStartedException, IchStreamPublishException, IchPermissionDeniedException {
        // The error tag is tested before the type tag, so a response that contains both is treated
        // as an error. Because errorToException always throws, control never continues past this
        // block when the tag is present.
        if (response.contains("RET_ERR")) {
            NativeValueExtractor.errorToException(NativeValueUtil
                    .getErrValue(response));
        }

        // Only reached when no error tag was found.
        if (response.contains("RET_BOOL"))
            return NativeValueUtil.getBoolValue(response);

        VrLogger.logE("NativeValueExtractor",
                "Fatal error, invalid data from jni layer." + response);
        // false is the fallback for a response with neither tag, and a caller cannot tell it apart
        // from a real false result except through the log entry above.
        return false;
    }

    /**
     * Reads a double result, following the same sequence as extractNativeBoolValue but with the
     * RET_DOUBLE tag and NativeValueUtil.getDoubleValue. The parse is not wrapped in a try block,
     * so anything thrown while parsing passes straight to the caller.
     */
    public static double extractNativeDoubleValue(String response) throws IchInvalidArgumentException,
            IchInvalidSessionException, IchListenerExistsException,
            IchListenerNotExistsException, IchNotImplementedException,
            IchGLResourceNotReadyException, IchStreamNotRunningException,
            IchStreamPlayingEndedException, IchOutOfMemoryException,
            IchSessionExistsException, IchSessionNotExistsException,
            IchUnknownException, IchFileNotFoundException, IchNotSupportedException,
            IchGLPictureNotSpecifiedException, IchGLRenderAlreadyStartedException,
            IchGLSurfaceAlreadySetException, IchGLFormatNotSpecifiedException,
            IchGLRenderNotInitedException, IchGLRenderNotStartedException,
            IchGLSurfaceNotSetException, IchGLFormatNotSupportedException,
            IchGLRenderAlreadyInitedException, IchGLPanoramaTypeNotSupportedException,
            IchGLNotInitedException, IchGLAlreadyInitedException,
            IchImageSizeNotSpecifiedException, IchTransportException, IchTryAgainException, IchBufferTooSmallException, IchStreamNotSupportException, IchVideoStreamClosedException, IchAudioStreamClosedException, IchSeekFailedException, IchPauseFailedException, IchResumeFailedException, IchPbStreamPausedException, IchMuxerStartFailedException, IchMuxerNotStartedException, IchMuxerAlreadyStartedException, IchStreamPublishException, IchPermissionDeniedException {
        // The error check comes first for the same reason as in the boolean method: a response
        // holding both tags must raise the mapped exception.
        if (response.contains("RET_ERR")) {
            NativeValueExtractor.errorToException(NativeValueUtil
                    .getErrValue(response));
        }

        if (response.contains("RET_DOUBLE")) {
            return NativeValueUtil.getDoubleValue(response);
        }

        // This log message adds a space before the appended response; the other extract methods
        // join the text directly.
        VrLogger.logE("NativeValueExtractor",
                "Fatal error, invalid data from jni layer. " + response);
        // The int literal -1 is widened to -1.0 here. A real RET_DOUBLE response could also carry
        // -1.0, so the log entry is the only sign of which case happened.
        return -1;
    }

    /**
     * Reads an int result, following the same order as the other extract methods: error tag first,
     * then RET_INT, then the logged fallback.
     */
    public static int extractNativeIntValue(String response) throws IchInvalidArgumentException,
            IchInvalidSessionException, IchListenerExistsException,
            IchListenerNotExistsException, IchNotImplementedException,
            IchGLResourceNotReadyException, IchStreamNotRunningException,
            IchStreamPlayingEndedException, IchOutOfMemoryException,
            IchSessionExistsException, IchSessionNotExistsException,
            IchUnknownException, IchFileNotFoundException, IchNotSupportedException,
            IchGLPictureNotSpecifiedException, IchGLRenderAlreadyStartedException,
            IchGLSurfaceAlreadySetException, IchGLFormatNotSpecifiedException,
            IchGLRenderNotInitedException, IchGLRenderNotStartedException,
            IchGLSurfaceNotSetException, IchGLFormatNotSupportedException,
            IchGLRenderAlreadyInitedException, IchGLPanoramaTypeNotSupportedException,
            IchGLNotInitedException, IchGLAlreadyInitedException,
            IchImageSizeNotSpecifiedException, IchTransportException, IchTryAgainException, IchBufferTooSmallException, IchStreamNotSupportException, IchVideoStreamClosedException, IchAudioStreamClosedException, IchSeekFailedException, IchPauseFailedException, IchResumeFailedException, IchPbStreamPausedException, IchMuxerStartFailedException, IchMuxerNotStartedException, IchMuxerAlreadyStartedException, IchStreamPublishException, IchPermissionDeniedException {
        // A response holding the error tag throws here, so the int parse below never sees it.
        if (response.contains("RET_ERR")) {
            NativeValueExtractor.errorToException(NativeValueUtil
                    .getErrValue(response));
        }

        if (response.contains("RET_INT")) {
            // Parsing and any range checking of the number are left entirely to
            // NativeValueUtil.getIntValue.
            return NativeValueUtil.getIntValue(response);
        }

        VrLogger.logE("NativeValueExtractor",
                "Fatal error, invalid data from jni layer." + response);
        // -1 is returned for a response with neither tag, with the same ambiguity as the double
        // case, because -1 is also a valid int result.
        return -1;
    }

    /**
     * Reads a long result with the same flow as extractNativeIntValue, using the RET_LONG tag and
     * NativeValueUtil.getLongValue.
     */
    public static long extractNativeLongValue(String response) throws IchInvalidArgumentException,
            IchInvalidSessionException, IchListenerExistsException,
            IchListenerNotExistsException, IchNotImplementedException,
            IchGLResourceNotReadyException, IchStreamNotRunningException,
            IchStreamPlayingEndedException, IchOutOfMemoryException,
            IchSessionExistsException, IchSessionNotExistsException,
            IchUnknownException, IchFileNotFoundException, IchNotSupportedException,
            IchGLPictureNotSpecifiedException, IchGLRenderAlreadyStartedException,
            IchGLSurfaceAlreadySetException, IchGLFormatNotSpecifiedException,
            IchGLRenderNotInitedException, IchGLRenderNotStartedException,
            IchGLSurfaceNotSetException, IchGLFormatNotSupportedException,
            IchGLRenderAlreadyInitedException, IchGLPanoramaTypeNotSupportedException,
            IchGLNotInitedException, IchGLAlreadyInitedException,
            IchImageSizeNotSpecifiedException, IchTransportException, IchTryAgainException, IchBufferTooSmallException, IchStreamNotSupportException, IchVideoStreamClosedException, IchAudioStreamClosedException, IchSeekFailedException, IchPauseFailedException, IchResumeFailedException, IchPbStreamPausedException, IchMuxerStartFailedException, IchMuxerNotStartedException, IchMuxerAlreadyStartedException, IchStreamPublishException, IchPermissionDeniedException {
        // The error check comes first here as well, so a mapped exception takes priority over any
        // long value in the same response.
        if (response.contains("RET_ERR")) {
            NativeValueExtractor.errorToException(NativeValueUtil
                    .getErrValue(response));
        }

        if (response.contains("RET_LONG")) {
            return NativeValueUtil.getLongValue(response);
        }

        VrLogger.logE("NativeValueExtractor",
                "Fatal error, invalid data from jni layer." + response);
        // The int -1 is widened to the long -1L and again cannot be told apart from a real result
        // of -1.
        return -1;
    }

    /**
     * Reads a string result with the same error-first flow as the other extract methods, using the
     * RET_STRING tag and NativeValueUtil.getStringValue.
     */
    public static String extractNativeStringValue(String response) throws IchInvalidArgumentException,
            IchInvalidSessionException, IchListenerExistsException,
            IchListenerNotExistsException, IchNotImplementedException,
            IchGLResourceNotReadyException, IchStreamNotRunningException,
            IchStreamPlayingEndedException, IchOutOfMemoryException,
            IchSessionExistsException, IchSessionNotExistsException,
            IchUnknownException, IchFileNotFoundException, IchNotSupportedException,
            IchGLPictureNotSpecifiedException, IchGLRenderAlreadyStartedException,
            IchGLSurfaceAlreadySetException, IchGLFormatNotSpecifiedException,
            IchGLRenderNotInitedException, IchGLRenderNotStartedException,
            IchGLSurfaceNotSetException, IchGLFormatNotSupportedException,
            IchGLRenderAlreadyInitedException, IchGLPanoramaTypeNotSupportedException,
            IchGLNotInitedException, IchGLAlreadyInitedException,
            IchImageSizeNotSpecifiedException, IchTransportException, IchTryAgainException, IchBufferTooSmallException, IchStreamNotSupportException, IchVideoStreamClosedException, IchAudioStreamClosedException, IchSeekFailedException, IchPauseFailedException, IchResumeFailedException, IchPbStreamPausedException, IchMuxerStartFailedException, IchMuxerNotStartedException, IchMuxerAlreadyStartedException, IchStreamPublishException, IchPermissionDeniedException {
        // A response holding the error tag throws here, before the RET_STRING check runs.
        if (response.contains("RET_ERR")) {
            NativeValueExtractor.errorToException(NativeValueUtil
                    .getErrValue(response));
        }

        // When the RET_STRING tag is present, whatever NativeValueUtil.getStringValue returns is
        // passed on unchanged.
        if (response.contains("RET_STRING")) {
            return NativeValueUtil.getStringValue(response);
        }

        VrLogger.logE("NativeValueExtractor",
                "Fatal error, invalid data from jni layer." + response);
        // The fallback is null, not an empty string, so a caller that uses the result directly
        // must check for null first.
        return null;
    }
}
