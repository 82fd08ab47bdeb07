/*
 * Converts camera image and video size strings to integer codes through native calls, one at a
 * time or over a list. The list forms convert each item in order into a new linked list, and they
 * stop at the first string that the native side rejects with an exception.
 */
package com.evsalor.control.customer;

import com.evsalor.control.core.jni.JCameraUtil;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

import java.util.LinkedList;
import java.util.List;

public class ICatchCameraUtil {
	public static int convertImageSize(String size)throws IchInvalidArgumentException{
		return JCameraUtil.convertImageSize_Jni(size);
	}
	public static List<Integer> convertImageSizes(List<String> sizes)throws IchInvalidArgumentException{
		List<Integer> list = new LinkedList<Integer>();
		for (String item : sizes) {
			list.add(convertImageSize(item));
		}
		return list;
	}
	public static int convertVideoSize(String size)throws IchInvalidArgumentException{
		return JCameraUtil.convertVideoSize_Jni(size);
	}
	public static List<Integer> convertVideoSizes(List<String> sizes)throws IchInvalidArgumentException{
		List<Integer> list = new LinkedList<Integer>();
		for (String item : sizes) {
			list.add(convertVideoSize(item));
		}
		return list;
	}
}
