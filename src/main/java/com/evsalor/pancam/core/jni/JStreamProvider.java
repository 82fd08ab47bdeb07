/*
 * Wraps the native stream provider in static Java methods: it asks whether video and audio streams
 * exist, reads their formats, and pulls the next encoded frame into a buffer the caller supplies.
 * Each wrapper calls a private native method that returns a result string, and
 * NativeValueExtractor turns that string into a value. Session, transport and stream-state errors
 * raised while extracting go up to the caller. Any other error is printed and becomes a default
 * value: false, null or an empty result. Video formats are built in two steps: a partial format is
 * parsed from text, then __fill_video_csd_info adds its codec specific data.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.DataTypeUtil;
import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.core.util.VrLogger;
import com.evsalor.reliant.customer.exception.IchAudioStreamClosedException;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;
import com.evsalor.reliant.customer.type.ICatchAudioFormat;
import com.evsalor.reliant.customer.type.ICatchVideoFormat;

import java.util.LinkedList;
import java.util.List;

public class JStreamProvider {

    static {
        // The native library must be loaded before any of the native methods below are bound, so
        // it is loaded once, when the class is initialized.
        NativeLibraryLoader.loadLibrary();
    }

    // Copies the codec specific data (csd-0 / csd-1) reported by the native side into the format.
    private static boolean __fill_video_csd_info(int sdkHandle, int streamIndex, ICatchVideoFormat ichVideoFormat) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
        // Each native call writes into its own 255-byte buffer, so neither block of codec data can
        // be longer than that. The returned size string says how many bytes were filled.
        byte[] bufferA = new byte[255];
        byte[] bufferB = new byte[255];

        // Both blocks are fetched before either size is parsed. If parsing A fails, B is fetched
        // but never applied.
        String nativeSizeA = getVideoFormatCsdA(sdkHandle, streamIndex, bufferA);
        String nativeSizeB = getVideoFormatCsdB(sdkHandle, streamIndex, bufferB);

        try {
            int csdSizeA = NativeValueExtractor.extractNativeIntValue(nativeSizeA);
            // A size of zero or less means there is no block, and the format is left without it
            // rather than given an empty array.
            if (csdSizeA > 0) {
                ichVideoFormat.setCsd_0(bufferA, csdSizeA);
            }

            int csdSizeB = NativeValueExtractor.extractNativeIntValue(nativeSizeB);
            if (csdSizeB > 0) {
                ichVideoFormat.setCsd_1(bufferB, csdSizeB);
            }
        } catch (IchTransportException tx) {
            throw tx;
        } catch (IchInvalidSessionException is) {
            throw is;
        } catch (IchStreamNotRunningException ne) {
            throw ne;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    private native static String removeStreamProvider(int sdkHandle);

    /**
     * Every failure in extraction is printed and reported as false. No exception is declared or
     * rethrown.
     */
    public static boolean removeStreamProvider_Jni(int sdkHandle) {
        String nativeResult = removeStreamProvider(sdkHandle);
        boolean result = false;

        try {
            result = NativeValueExtractor.extractNativeBoolValue(nativeResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private native static String containsVideoStream(int sdkHandle);

    /**
     * Returns false both when there is no video stream and when extraction fails with an error
     * that is not rethrown, so the two cases look the same to the caller.
     */
    public static boolean containsVideoStream_Jni(int sdkHandle) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
        String nativeResult = containsVideoStream(sdkHandle);
        boolean result = false;

        try {
            result = NativeValueExtractor.extractNativeBoolValue(nativeResult);
        } catch (IchTransportException tx) {
            throw tx;
        } catch (IchInvalidSessionException is) {
            throw is;
        } catch (IchStreamNotRunningException ne) {
            throw ne;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private native static String containsAudioStream(int sdkHandle);

    /**
     * Uses the same pattern as containsVideoStream_Jni, but for the audio stream.
     */
    public static boolean containsAudioStream_Jni(int sdkHandle) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
        String nativeResult = containsAudioStream(sdkHandle);
        boolean result = false;

        try {
            result = NativeValueExtractor.extractNativeBoolValue(nativeResult);
        } catch (IchTransportException tx) {
            throw tx;
        } catch (IchInvalidSessionException is) {
            throw is;
        } catch (IchStreamNotRunningException ne) {
            throw ne;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private native static String getVideoFormatCsdA(int sdkHandle, int streamId, byte[] csd);

    private native static String getVideoFormatCsdB(int sdkHandle, int streamId, byte[] csd);

    private native static String getVideoFormats(int sdkHandle);

    /**
     * All or nothing: if any entry fails to parse or to get its codec data, the whole result is
     * null, never a partial list.
     */
    public static List<ICatchVideoFormat> getVideoFormats_Jni(int sdkHandle) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
        String nativeResult = getVideoFormats(sdkHandle);
        List<ICatchVideoFormat> videoFormats = null;

        try {
            String formats = NativeValueExtractor.extractNativeStringValue(nativeResult);
            // Entries are separated by "##", so "A##B" yields two partial formats, handled in that
            // order.
            String formatArr[] = formats.split("##");
            // The list is created only after extraction and splitting succeed. If the extracted
            // string is null, split throws a NullPointerException, which the catch-all turns into
            // a null result.
            videoFormats = new LinkedList<ICatchVideoFormat>();

            for (String format : formatArr) {
                ICatchVideoFormat videoFormat = DataTypeUtil.toPartialVideoFormat(format);
                if (videoFormat == null) {
                    videoFormats = null;
                    break;
                } else {
                    // The codec data is looked up by the stream number parsed from the entry
                    // itself, not by list position.
                    boolean ret = __fill_video_csd_info(sdkHandle, videoFormat.getStreamNo(), videoFormat);
                    if (ret) {
                        videoFormats.add(videoFormat);
                    } else {
                        videoFormats = null;
                        break;
                    }
                }
            }

        } catch (IchTransportException tx) {
            throw tx;
        } catch (IchInvalidSessionException is) {
            throw is;
        } catch (IchStreamNotRunningException ne) {
            throw ne;
        } catch (Exception e) {
            e.printStackTrace();
            videoFormats = null;
        }

        return videoFormats;
    }

    private native static String getVideoFormat(int sdkHandle, int streamId);

    /**
     * Unlike the list version, the codec data is fetched with the streamId the caller passed in,
     * not the stream number parsed from the text.
     */
    public static ICatchVideoFormat getVideoFormat_Jni(int sdkHandle, int streamId) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
        VrLogger.logI("__flow_debug__", "getVideoFormat 1.");
        String nativeResult = getVideoFormat(sdkHandle, streamId);
        VrLogger.logI("__flow_debug__", "getVideoFormat 1." + nativeResult);
        ICatchVideoFormat videoFormat = null;

        try {
            String format = NativeValueExtractor.extractNativeStringValue(nativeResult);
            VrLogger.logI("__flow_debug__", "getVideoFormat extract." + format);
            videoFormat = DataTypeUtil.toPartialVideoFormat(format);
            VrLogger.logI("__flow_debug__", "getVideoFormat extract." + videoFormat);

            if (videoFormat == null) {
                // Returning inside the try skips the csd step. The catch clauses do not run on
                // this path.
                return null;
            }

            boolean ret = __fill_video_csd_info(sdkHandle, streamId, videoFormat);

            if (!ret) {
                videoFormat = null;
            }
        } catch (IchTransportException tx) {
            throw tx;
        } catch (IchInvalidSessionException is) {
            throw is;
        } catch (IchStreamNotRunningException ne) {
            throw ne;
        } catch (Exception e) {
            e.printStackTrace();
            videoFormat = null;
        }
        return videoFormat;
    }

    private native static String getAudioFormat(int sdkHandle, int streamId);

    /**
     * Returns only the partially parsed audio format. Audio formats get no codec-data step here.
     */
    public static ICatchAudioFormat getAudioFormat_Jni(int sdkHandle, int streamId) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
        String nativeResult = getAudioFormat(sdkHandle, streamId);
        ICatchAudioFormat audioFormat = null;

        try {
            String format = NativeValueExtractor.extractNativeStringValue(nativeResult);

            audioFormat = DataTypeUtil.toPartialAudioFormat(format);

            if (audioFormat == null) {
                return null;
            }

        } catch (IchTransportException tx) {
            throw tx;
        } catch (IchInvalidSessionException is) {
            throw is;
        } catch (IchStreamNotRunningException ne) {
            throw ne;
        } catch (Exception e) {
            e.printStackTrace();
            audioFormat = null;
        }

        return audioFormat;
    }

    /**
     * Queries only stream 0 and wraps the one format in a new list, so the list holds either
     * exactly one element or is null.
     */
    public static List<ICatchAudioFormat> getAudioFormats_Jni(int sdkHandle) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
        String nativeResult = getAudioFormat(sdkHandle, 0);
        ICatchAudioFormat audioFormat = null;
        List<ICatchAudioFormat> audioFormats = null;

        try {
            String format = NativeValueExtractor.extractNativeStringValue(nativeResult);

            audioFormat = DataTypeUtil.toPartialAudioFormat(format);

            if (audioFormat == null) {
                return null;
            }

            audioFormats = new LinkedList<ICatchAudioFormat>();
            audioFormats.add(audioFormat);
        } catch (IchTransportException tx) {
            throw tx;
        } catch (IchInvalidSessionException is) {
            throw is;
        } catch (IchStreamNotRunningException ne) {
            throw ne;
        } catch (Exception e) {
            e.printStackTrace();
            audioFormats = null;
        }

        return audioFormats;
    }

    private native static String getNextVideoFrame(int sdkHandle, int streamId, byte[] buffer);

    /**
     * The native call fills the caller's buffer with the frame data, and the returned string
     * describes the frame. Buffer-too-small, try-again and stream-closed errors go up unchanged so
     * the caller can respond to each one; any other failure gives null.
     */
    public static String getNextVideoFrame_Jni(int sdkHandle, int streamId, byte[] buffer) throws IchInvalidSessionException, IchTransportException, IchBufferTooSmallException, IchTryAgainException, IchStreamNotRunningException, IchVideoStreamClosedException {
        String nativeResult = getNextVideoFrame(sdkHandle, streamId, buffer);
        String nativeVideoFrameInfo = null;

        try {
            nativeVideoFrameInfo = NativeValueExtractor.extractNativeStringValue(nativeResult);
        } catch (IchTransportException tx) {
            throw tx;
        } catch (IchTryAgainException te) {
            throw te;
        } catch (IchInvalidSessionException is) {
            throw is;
        } catch (IchBufferTooSmallException ts) {
            throw ts;
        } catch (IchStreamNotRunningException ne) {
            throw ne;
        } catch (IchVideoStreamClosedException ce) {
            throw ce;
        } catch (Exception e) {
            e.printStackTrace();
            nativeVideoFrameInfo = null;
        }
        return nativeVideoFrameInfo;
    }

    private native static String getNextAudioFrame(int sdkHandle, int streamId, byte[] buffer);

    /**
     * Mirrors getNextVideoFrame_Jni for audio, but passes up an audio-stream-closed error instead
     * of the video one.
     */
    public static String getNextAudioFrame_Jni(int sdkHandle, int streamId, byte[] buffer) throws IchInvalidSessionException, IchTransportException, IchBufferTooSmallException, IchTryAgainException, IchStreamNotRunningException, IchAudioStreamClosedException {
        String nativeResult = getNextAudioFrame(sdkHandle, streamId, buffer);
        String nativeVideoFrameInfo = null;

        try {
            nativeVideoFrameInfo = NativeValueExtractor.extractNativeStringValue(nativeResult);
        } catch (IchTransportException tx) {
            throw tx;
        } catch (IchTryAgainException te) {
            throw te;
        } catch (IchInvalidSessionException is) {
            throw is;
        } catch (IchBufferTooSmallException ts) {
            throw ts;
        } catch (IchStreamNotRunningException ne) {
            throw ne;
        } catch (IchAudioStreamClosedException ce) {
            throw ce;
        } catch (Exception e) {
            e.printStackTrace();
            nativeVideoFrameInfo = null;
        }

        return nativeVideoFrameInfo;
    }
}
