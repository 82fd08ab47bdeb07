/*
 * Routes log messages to the native JCameraLog writer with a numeric severity (1 info, 2 warning,
 * 3 error), but if the tag or message is null it writes both values to the Android error log under
 * a fixed tag instead, so the native call never gets a null.
 */
package com.evsalor.control.core;

import android.util.Log;

import com.evsalor.control.core.jni.JCameraLog;

public class CoreLogger {

	public static void logE(String tag,String msg)
	{
		if(tag == null || msg == null)
		{
			Log.e("control app","tag = " + (tag==null?"null":tag));
			Log.e("control app","tag = " + (msg==null?"null":msg));
		}
		else
		{
			// level 3: error
			JCameraLog.writeLog(3, tag, msg);
		}
	}

	public static void logI(String tag,String msg)
	{
		if(tag == null || msg == null)
		{
			Log.e("control app","tag = " + (tag==null?"null":tag));
			Log.e("control app","tag = " + (msg==null?"null":msg));
		}
		else
		{
			// level 1: info
			JCameraLog.writeLog(1, tag, msg);
		}
	}

	public static void logW(String tag,String msg)
	{
		if(tag == null || msg == null)
		{
			Log.e("control app","tag = " + (tag==null?"null":tag));
			Log.e("control app","tag = " + (msg==null?"null":msg));
		}
		else
		{
			// level 2: warning
			JCameraLog.writeLog(2, tag, msg);
		}
	}
}
