/*
 * Controls preview video streams: starting and stopping streams, switching rendering, reading
 * stream state, setting preview parameters and fetching thumbnails. Each public method passes its
 * arguments to a private native method that answers with a string, and NativeValueExtractor turns
 * that string into a boolean, int or String. The typed session, transport, stream and buffer
 * errors in each catch list are rethrown unchanged; any other exception is printed and replaced by
 * false, -1 or null. Calls address a stream by the int previewId, except the stabilisation query,
 * which takes a param, and getThumbnail_Jni, which takes an index.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;

public class JPancamPreview {
	static {
		// Loads the native library on first use of the class, before any of the native methods
		// below can be called.
		NativeLibraryLoader.loadLibrary();
	}

	// 启动视频流通道
	public static boolean start_Jni(int previewId, String localIp,
			boolean TCPBuffer, int previewBuffSize, boolean checkExtHead, boolean OLPEnable)
			throws IchInvalidSessionException,IchTransportException,IchInvalidArgumentException,IchStreamNotSupportException {
		
		// localIp, the TCP buffer flag, buffer size, extension-header check and OLP flag are all
		// forwarded as given; none are validated here.
		String result = start(previewId, localIp, TCPBuffer, previewBuffSize, checkExtHead,OLPEnable);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchInvalidArgumentException e) {
            throw e;
        } catch (IchStreamNotSupportException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String start(int previewId, String localIp, boolean TCPBuffer, int previewBuffSize, boolean checkExtHead, boolean OLPEnable);

	// 停止视频流通道
	public static boolean stop_Jni(int previewId)
			throws IchInvalidSessionException,
						 IchTransportException,IchStreamNotRunningException{
		// Only transport and session errors are rethrown here; any other parse error is printed
		// and gives false.
		String result = stop(previewId);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String stop(int previewId);
	
	// 停止SCSI视频流
	public static boolean stop_Jni(int previewId,int streamType)
			throws IchInvalidSessionException,
						 IchTransportException,IchStreamNotRunningException{
		// This overload adds streamType and calls a separate native, stopScsiStream, instead of
		// stop; unlike the one-argument form it also rethrows IchStreamNotRunningException.
		String result = stopScsiStream(previewId,streamType);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String stopScsiStream(int previewId,int streamType);
	
	// 是否启用视频流
	public static boolean enableRender_Jni(int previewId,int streamType)
			throws IchInvalidSessionException,IchInvalidArgumentException,IchPermissionDeniedException {
		// Returns a boolean, whereas enableGLRender_Jni below returns the parsed int for the same
		// previewId and streamType.
		String result = enableRender(previewId,streamType);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchInvalidArgumentException e) {
            throw e;
        } catch (IchPermissionDeniedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String enableRender(int previewId,int streamType);
	
	// 是否启用视频流_软解
	public static int enableGLRender_Jni(int previewId,int streamType)
			throws IchInvalidSessionException,IchPermissionDeniedException {
		// The int result is -1 after a printed parse error, so callers should check for it before
		// using the value.
		String result = enableGLRender(previewId,streamType);
        try {
            return NativeValueExtractor.extractNativeIntValue(result);
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchPermissionDeniedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
	}
	
	private static native String enableGLRender(int previewId,int streamType);
	
	// 禁用视频流
	public static int disableRender_Jni(int previewId)
			throws IchInvalidSessionException, IchPermissionDeniedException {
		// Takes only previewId, with no stream type, and yields the parsed int or -1.
		String result = disableRender(previewId);
        try {
            return NativeValueExtractor.extractNativeIntValue(result);
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchPermissionDeniedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
	}
	
	private static native String disableRender(int previewId);

	
	// 获取视频流控制信息
	public static int getStreamControl_Jni(int previewId)
			throws IchInvalidSessionException,IchTransportException, IchStreamNotRunningException {
		// The control information arrives as one int; not-running, transport and session errors
		// are rethrown, and any other parse error gives -1.
		String result =getStreamControl(previewId);
        try {
            return NativeValueExtractor.extractNativeIntValue(result);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
	}
	
	private static native String getStreamControl(int previewId);

	// 2、获取预览状态信息
	//获取流分类型
	public static int getStreamPublish_Jni(int previewId)
			throws IchInvalidSessionException,IchTransportException,IchStreamNotRunningException {
		// Same error handling as getStreamControl_Jni: the parsed int, or -1 after any error not
		// in the rethrown list.
		String result = getStreamPublish(previewId);
        try {
            return NativeValueExtractor.extractNativeIntValue(result);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
	}
	
	private static native String getStreamPublish(int previewId);


	// 3、获取预览控制
	// 相机是否正在视频预览流
	public static boolean isStreamingOn_Jni(int previewId)
			throws IchInvalidSessionException,IchTransportException {
		// A false here may mean the stream is off or that the answer could not be parsed; only
		// transport and session errors are raised.
		String result = isStreamingOn(previewId);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String isStreamingOn(int previewId);

	// 4、预览参数
	// 设置预览参数
	public static boolean setPreviewParam_Jni(int previewId,int previewType, boolean previewEnable) {
		// No checked exceptions are declared; previewType and previewEnable are forwarded
		// together, and any parse failure shows as false.
		String result = setPreviewParam(previewId, previewType, previewEnable);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
	
	private static native String setPreviewParam(int previewId,int previewType, boolean previewEnable);

	// 获取视频流防抖状态
	public static int getStreamStablization_Jni(int param)
			throws IchInvalidSessionException,
					IchTransportException,IchStreamNotRunningException {
		// Takes a generic param instead of previewId and returns the parsed int, or -1 after a
		// parse error.
		String result= getStreamStablization(param);
        try {
            return NativeValueExtractor.extractNativeIntValue(result);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
	}
	
	private static native String getStreamStablization(int param);

	// 5、抓图
	// 获取缩略图
	public static String getThumbnail_Jni(int index, int timeoutMS, byte[] data, int offset)
			throws IchInvalidSessionException, IchBufferTooSmallException, IchTryAgainException,
					IchStreamNotRunningException, IchVideoStreamClosedException {
        // The caller's data array and offset are handed to native code with the timeout in
        // milliseconds; the answer string is parsed into a String.
        String result = getThumbnail(index, timeoutMS, data, offset);
        try {
            return NativeValueExtractor.extractNativeStringValue(result);
        } catch (IchTryAgainException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchBufferTooSmallException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (IchVideoStreamClosedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null marks any other failure, already printed by the catch above.
        return null;
	}
	
	private static native String getThumbnail(int index, int timeoutMS, byte[] data, int offset);
}
