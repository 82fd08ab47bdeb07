/*
 * Exposes native SDK settings as static Java calls: decoder mode, output codec, extension-header
 * check, transport-stream dumping, RTP over TCP and preview cache. Each public wrapper calls its
 * private native twin, which answers with a string, and hands that string to NativeValueExtractor
 * to get a boolean or int. Any exception raised while extracting the value is printed and turned
 * into a default result, false or -1, so these wrappers return a value instead of throwing.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.reliant.customer.exception.IchNoSuchPathException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;

public class JPancamConfig {
	static {
		// Runs when the class is first initialised, so the native library is loaded before any
		// native method below is bound and called.
		NativeLibraryLoader.loadLibrary();
	}

	// 1 配置信息
	// 打开或关闭SDK的软解功能
	public static boolean setSoftwareDecoder_Jni(boolean enabled) {
		// The native call sits outside the try, so an error raised by the call itself reaches the
		// caller; only parsing of the returned string is guarded.
		String value = setSoftwareDecoder(enabled);
		try {
			return NativeValueExtractor.extractNativeBoolValue(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when extraction threw, so false stands both for a refused setting and for
		// an answer that could not be parsed.
		return false;
	}
	
	private static native String setSoftwareDecoder(boolean enabled);

	// 设置编码格式
	public static boolean setOutputCodec_Jni(int type,int codec) {
		// type and codec are passed through with no range check on the Java side.
		String value = setOutputCodec(type,codec);
		try {
			return NativeValueExtractor.extractNativeBoolValue(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	private static native String setOutputCodec(int type,int codec);
	
	// 是否启用服务器发来的扩展头的头部数据完整性检测功能
	public static void setExtHeadCheck_Jni(boolean paramBoolean) {
		setExtHeadCheck(paramBoolean);
	}
	
	private static native void setExtHeadCheck(boolean paramBoolean);
	
	// 查询是否启用服务器发来的扩展头的头部数据完整性检测功能
	public static boolean getExtHeadCheck_jni() {
		// The current state comes back as a string, so false can mean the check is disabled or
		// that the answer could not be parsed.
		String value = getExtHeadCheck();
		try {
			return NativeValueExtractor.extractNativeBoolValue(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	private static native String getExtHeadCheck();
	
	// 打开或是关闭视频数据的转储
	public static boolean enableDumpTransportStream_Jni(boolean enabled,String file)
			 throws IchNoSuchPathException,IchPermissionDeniedException {
		// file is forwarded as given; any extraction error, including path or permission ones,
		// ends in the catch below and yields false.
		String value = enableDumpTransportStream(enabled,file);
		try {
			return NativeValueExtractor.extractNativeBoolValue(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	private static native String enableDumpTransportStream(boolean enabled,String file);

	// 关闭视频数据的转储
	public static boolean disableDumpTransportStream_Jni(boolean enabled) {
		// Takes an enabled flag like the enabling call, but no file name.
		String value = disableDumpTransportStream(enabled);
		try {
			return NativeValueExtractor.extractNativeBoolValue(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	private static native String disableDumpTransportStream(boolean enabled);

	// 开启服务器端与客户端之间的视频流传输方式为RTP_OVER_TCP
	public static boolean enableRTPOverTCP_Jni() {
		String value = enableRTPOverTCP();
		try {
			return NativeValueExtractor.extractNativeBoolValue(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	private static native String enableRTPOverTCP();
	
	// 关闭服务器端与客户端之间的视频流传输方式为RTP_OVER_TCP
	public static boolean disableRTPOverTCP_Jni() {
		String value = disableRTPOverTCP();
		try {
			return NativeValueExtractor.extractNativeBoolValue(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	private static native String disableRTPOverTCP();

	// 设置预览缓存参数
	public static boolean setPreviewCacheParam_Jni(int PreviewCacheSize,int PreviewCacheTime){
		// Size and time go in one native call, so both cache parameters are set together.
		String result = setPreviewCacheParam(PreviewCacheSize, PreviewCacheTime);
        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
		return false;
	}
	
	private static native String setPreviewCacheParam(int PreviewCacheSize,int PreviewCacheTime);

	// 得到预览缓存时间
	public static int getPreviewCacheTime_Jni(){
        String result = getPreviewCacheTime();
        try {
            return NativeValueExtractor.extractNativeIntValue(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 marks a failed parse, so callers should treat it as no value rather than as a cache
        // time.
        return -1;
	}
	
	private static native String getPreviewCacheTime();
}
