/*
 * Gives one camera session read and write access to its properties by passing every call to a
 * static native method in JCameraProperty, with the stored session id as the first argument.
 * Single values and setter results are returned exactly as native code gives them. Native list
 * results come back as one string, which DataTypeUtil turns into a list of Integer, String or
 * ICatchVideoFormat. Streaming info is converted to and from its string form by the two
 * DataTypeUtil.toVideoFormat overloads. Nothing here catches an exception, so every declared
 * exception reaches the caller unchanged, and the session id is the only state kept.
 */
package com.evsalor.control.core.feature;

import com.evsalor.control.core.jni.JCameraProperty;
import com.evsalor.control.core.jni.util.DataTypeUtil;
import com.evsalor.control.customer.ICatchCameraProperty;
import com.evsalor.control.customer.exception.IchCameraModeException;
import com.evsalor.control.customer.exception.IchDevicePropException;
import com.evsalor.control.customer.type.ICatchCamByteArray;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchOutOfMemoryException;
import com.evsalor.reliant.customer.exception.IchSocketException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.type.ICatchVideoFormat;

import java.util.List;

public class ICatchCameraPropertyImpl implements ICatchCameraProperty {
	/**
	 * Assigned only by the constructor and never changed in this class, so every call made through
	 * one instance goes to the same session.
	 */
	private int sessionID;

	/**
	 * Reads a numeric property by id. This is the only overload whose signature also declares
	 * IchTryAgainException, so callers of this form must also handle that exception.
	 */
	@Override
	public int getCurrentPropertyValue(int icatchPropertyId)
			throws IchInvalidSessionException, IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchTryAgainException {
		return JCameraProperty.getCurrentNumericPropertyValue_Jni(sessionID,
				icatchPropertyId);
	}

	@Override
	public String getCurrentStringPropertyValue(int icatchPropertyId)
			throws IchInvalidSessionException, IchSocketException,
			IchCameraModeException, IchDevicePropException {
		return JCameraProperty.getCurrentStringPropertyValue_Jni(sessionID,
				icatchPropertyId);
	}

	@Override
	public List<Integer> getSupportedPropertyValues(int icatchPropertyId)
			throws IchInvalidSessionException, IchSocketException,
			IchCameraModeException, IchDevicePropException {
		// The native side returns all supported values as a single string rather than an array.
		// The result is parsed fresh on each call and not cached, so every call queries native
		// code again.
		String jValues = JCameraProperty.getSupportedNumericPropertyValues_Jni(
				sessionID, icatchPropertyId);
		// Produces a List<Integer>; the string variant below uses splitStringToStringList on the
		// same kind of native result.
		return DataTypeUtil.splitStringToIntList(jValues);
	}

	@Override
	public List<String> getSupportedStringPropertyValues(int icatchPropertyId)
			throws IchInvalidSessionException, IchSocketException,
			IchCameraModeException, IchDevicePropException {
		String jValues = JCameraProperty.getSupportedStringPropertyValues_Jni(
				sessionID, icatchPropertyId);
		return DataTypeUtil.splitStringToStringList(jValues);
	}

	@Override
	public boolean setPropertyValue(int icatchPropertyId,int value)
			throws IchInvalidSessionException, IchSocketException,
			IchCameraModeException, IchDevicePropException {
		return JCameraProperty.setNumericPropertyValue_Jni(sessionID,
				icatchPropertyId, value);
	}

	@Override
	public boolean setStringPropertyValue(int icatchPropertyId,
			String propertyValue) throws IchInvalidSessionException,
			IchSocketException, IchCameraModeException, IchDevicePropException {
		return JCameraProperty.setStringPropertyValue_Jni(sessionID,
				icatchPropertyId, propertyValue);
	}

	/**
	 * Each fileHandle overload calls the same native method as its handle-less twin, with the
	 * handle added as an extra argument.
	 */
	@Override
	public int getCurrentPropertyValue(int icatchPropertyId, int fileHandle)
			throws IchInvalidSessionException, IchSocketException,
			IchCameraModeException, IchDevicePropException {
		return JCameraProperty.getCurrentNumericPropertyValue_Jni(sessionID,
				icatchPropertyId, fileHandle);
	}

	@Override
	public String getCurrentStringPropertyValue(int icatchPropertyId,
			int fileHandle) throws IchInvalidSessionException,
			IchSocketException, IchCameraModeException, IchDevicePropException {
		return JCameraProperty.getCurrentStringPropertyValue_Jni(sessionID,
				icatchPropertyId, fileHandle);
	}

	@Override
	public List<Integer> getSupportedPropertyValues(int icatchPropertyId,
			int fileHandle) throws IchInvalidSessionException,
			IchSocketException, IchCameraModeException, IchDevicePropException {
		// Same parse path as the handle-less version; only the native overload that receives the
		// handle differs.
		String jValues = JCameraProperty.getSupportedNumericPropertyValues_Jni(
				sessionID, icatchPropertyId, fileHandle);
		return DataTypeUtil.splitStringToIntList(jValues);
	}

	@Override
	public List<String> getSupportedStringPropertyValues(int icatchPropertyId,
			int fileHandle) throws IchInvalidSessionException,
			IchSocketException, IchCameraModeException, IchDevicePropException {
		String jValues = JCameraProperty.getSupportedStringPropertyValues_Jni(
				sessionID, icatchPropertyId, fileHandle);
		return DataTypeUtil.splitStringToStringList(jValues);
	}

	@Override
	public boolean setPropertyValue(int icatchPropertyId, int value,
			int fileHandle) throws IchInvalidSessionException,
			IchSocketException, IchCameraModeException, IchDevicePropException {
		return JCameraProperty.setNumericPropertyValue_Jni(sessionID,
				icatchPropertyId, value, fileHandle);
	}

	@Override
	public boolean setStringPropertyValue(int icatchPropertyId,
			String propertyValue, int fileHandle)
			throws IchInvalidSessionException, IchSocketException,
			IchCameraModeException, IchDevicePropException {
		return JCameraProperty.setStringPropertyValue_Jni(sessionID,
				icatchPropertyId, propertyValue, fileHandle);
	}

	/**
	 * The id is not checked here; it is first used when a property method reaches native code.
	 */
	public ICatchCameraPropertyImpl(int sessionID) {
		this.sessionID = sessionID;
	}

	/**
	 * The capability id goes to native code unchanged, and its boolean answer is returned as is.
	 */
	@Override
	public boolean checkCameraCapabilities(int capabilityId)
			throws IchSocketException, IchCameraModeException,
			IchInvalidSessionException, IchDevicePropException {
		return JCameraProperty.checkCameraCapabilities_Jni(sessionID,
				capabilityId);
	}

	@Override
	public int getCurrentBurstNumber() throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.getCurrentBurstNumber_Jni(sessionID);
	}

	@Override
	public ICatchCamByteArray getCurrentByteArrayPropertyValue(
			int icatchPropertyId, int fileHandle)
			throws IchInvalidSessionException, IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchOutOfMemoryException {
		// A new 1024-byte buffer is made on each call, so arrays returned by separate calls never
		// share storage, and native code has at most 1024 bytes to write into.
		byte[] bytes = new byte[1024];

		// native call fills the buffer and returns the number of bytes written
		int length = JCameraProperty.getCurrentByteArrayPropertyValue_Jni(
				sessionID, icatchPropertyId, bytes, fileHandle);
		// A result of zero or less gives null instead of an empty ICatchCamByteArray, so callers
		// must check for null. For example, a length of 12 skips this branch and the whole
		// 1024-byte buffer is wrapped with length 12, while 0 or -1 returns null.
		if (length <= 0) {
			return null;
		}
		ICatchCamByteArray byteArray = new ICatchCamByteArray(bytes, length);
		return byteArray;
	}

	@Override
	public int getCurrentCaptureDelay() throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		// Like the other getCurrent methods for single values, this goes to native code on every
		// call and keeps nothing between calls.
		return JCameraProperty.getCurrentCaptureDelay_Jni(sessionID);
	}

	@Override
	public int getCurrentDateStamp() throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.getCurrentDateStamp_Jni(sessionID);
	}

	@Override
	public String getCurrentImageSize() throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		// Image size is handled as a string throughout: this getter, getSupportedImageSizes and
		// setImageSize all use String, so a value read here has the same type as the one
		// setImageSize takes.
		return JCameraProperty.getCurrentImageSize_Jni(sessionID);
	}

	@Override
	public int getCurrentLightFrequency() throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.getCurrentLightFrequency_Jni(sessionID);
	}

	@Override
	public int getCurrentSeamless() throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.getCurrentSeamless_Jni(sessionID);
	}

	@Override
	public int getCurrentSlowMotion() throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.getCurrentSlowMotion_Jni(sessionID);
	}

	@Override
	public ICatchVideoFormat getCurrentStreamingInfo()
			throws IchSocketException, IchCameraModeException,
			IchInvalidSessionException, IchDevicePropException {
		// Streaming info arrives as a string and is turned into an ICatchVideoFormat by
		// DataTypeUtil. setStreamingInfo uses the reverse overload, so reading and writing share
		// one string form.
		String jInfos = JCameraProperty.getCurrentStreamingInfo_Jni(sessionID);
		return DataTypeUtil.toVideoFormat(jInfos);
	}

	@Override
	public int getCurrentTimeLapseDuration() throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.getCurrentTimeLapseDuration_Jni(sessionID);
	}

	@Override
	public int getCurrentTimeLapseInterval() throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.getCurrentTimeLapseInterval_Jni(sessionID);
	}

	@Override
	public int getCurrentUpsideDown() throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.getCurrentUpsideDown_Jni(sessionID);
	}

	@Override
	public String getCurrentVideoSize() throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		// Video size also stays a string, the same type that getSupportedVideoSizes lists and
		// setVideoSize accepts.
		return JCameraProperty.getCurrentVideoSize_Jni(sessionID);
	}

	@Override
	public int getCurrentWhiteBalance() throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.getCurrentWhiteBalance_Jni(sessionID);
	}

	@Override
	public int getCurrentZoomRatio() throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.getCurrentZoomRatio_Jni(sessionID);
	}

	@Override
	public int getMaxZoomRatio() throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		// Read separately from getCurrentZoomRatio, so the two values come from two native calls
		// and may be read at different moments.
		return JCameraProperty.getMaxZoomRatio_Jni(sessionID);
	}

	@Override
	public int getNumberOfSensors() throws IchSocketException,
			IchCameraModeException, IchInvalidSessionException,
			IchDevicePropException {
		return JCameraProperty.getNumberOfSensors_Jni(sessionID);
	}

	@Override
	public int getPreviewCacheTime() throws IchSocketException,
			IchCameraModeException, IchInvalidSessionException,
			IchDevicePropException {
		return JCameraProperty.getPreviewCacheTime_Jni(sessionID);
	}

	/**
	 * The caller owns and sizes byteBuf, which native code fills directly. Unlike
	 * getCurrentByteArrayPropertyValue, no buffer is created here and the int result is returned
	 * without any check.
	 */
	@Override
	public int getProperty(int propertyId, byte[] byteBuf)
			throws IchInvalidSessionException, IchSocketException,
			IchCameraModeException, IchDevicePropException {
		return JCameraProperty.getProperty_Jni(sessionID, propertyId, byteBuf);
	}

	@Override
	public List<Integer> getSupportedBurstNumbers() throws IchSocketException,
			IchCameraModeException, IchInvalidSessionException,
			IchDevicePropException {
		// Like every getSupported method below, this turns one native string into a list on each
		// call and keeps no copy.
		String jBurstNumbers = JCameraProperty.getSupportedBurstNumbers_Jni(sessionID);
		return DataTypeUtil.splitStringToIntList(jBurstNumbers);
	}

	@Override
	public List<Integer> getSupportedCaptureDelays() throws IchSocketException,
			IchCameraModeException, IchInvalidSessionException,
			IchDevicePropException {
		String jCaptureDelays = JCameraProperty.getSupportedCaptureDelays_Jni(sessionID);
		return DataTypeUtil.splitStringToIntList(jCaptureDelays);
	}

	@Override
	public List<Integer> getSupportedDateStamps() throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		String jDateStamps = JCameraProperty.getSupportedDateStamps_Jni(sessionID);
		return DataTypeUtil.splitStringToIntList(jDateStamps);
	}

	@Override
	public List<String> getSupportedImageSizes() throws IchSocketException,
			IchCameraModeException, IchInvalidSessionException,
			IchDevicePropException {
		String jSizes = JCameraProperty.getSupportedImageSizes_Jni(sessionID);
		return DataTypeUtil.splitStringToStringList(jSizes);
	}

	@Override
	public List<Integer> getSupportedLightFrequencies()
			throws IchSocketException, IchCameraModeException,
			IchInvalidSessionException, IchDevicePropException {
		String jLightFrequencies = JCameraProperty.getSupportedLightFrequencies_Jni(sessionID);
		return DataTypeUtil.splitStringToIntList(jLightFrequencies);
	}

	@Override
	public List<Integer> getSupportedProperties() throws IchSocketException,
			IchCameraModeException, IchInvalidSessionException,
			IchDevicePropException {
		// The list comes from the native capabilities query, getSupportedCapabilities_Jni, and is
		// parsed into integers the same way as the other id lists.
		String jProperties = JCameraProperty.getSupportedCapabilities_Jni(sessionID);
		return DataTypeUtil.splitStringToIntList(jProperties);
	}

	@Override
	public List<Integer> getSupportedSeamlesses() throws IchSocketException,
			IchCameraModeException, IchInvalidSessionException,
			IchDevicePropException {
		String jSeamlesses = JCameraProperty.getSupportedSeamlesses_Jni(sessionID);
		return DataTypeUtil.splitStringToIntList(jSeamlesses);
	}

	@Override
	public List<ICatchVideoFormat> getSupportedStreamingInfos()
			throws IchSocketException, IchCameraModeException,
			IchInvalidSessionException, IchDevicePropException {
		String jInfos = JCameraProperty.getSupportedStreamingInfos_Jni(sessionID);
		// Uses the list parser for video formats, so each entry of the native string becomes one
		// ICatchVideoFormat in the order given.
		return DataTypeUtil.splitStringToVideoFormatList(jInfos);
	}

	@Override
	public List<Integer> getSupportedTimeLapseDurations()
			throws IchSocketException, IchCameraModeException,
			IchDevicePropException, IchInvalidSessionException {
		String jTimeLapseDurations = JCameraProperty.getSupportedTimeLapseDurations_Jni(sessionID);
		return DataTypeUtil.splitStringToIntList(jTimeLapseDurations);
	}

	@Override
	public List<Integer> getSupportedTimeLapseIntervals()
			throws IchSocketException, IchCameraModeException,
			IchDevicePropException, IchInvalidSessionException {
		String jTimeLapseIntervals = JCameraProperty.getSupportedTimeLapseIntervals_Jni(sessionID);
		return DataTypeUtil.splitStringToIntList(jTimeLapseIntervals);
	}

	@Override
	public List<String> getSupportedVideoSizes() throws IchSocketException,
			IchCameraModeException, IchInvalidSessionException,
			IchDevicePropException {
		String jSizes = JCameraProperty.getSupportedVideoSizes_Jni(sessionID);
		return DataTypeUtil.splitStringToStringList(jSizes);
	}

	@Override
	public List<Integer> getSupportedWhiteBalances()
			throws IchSocketException, IchCameraModeException,
			IchInvalidSessionException, IchDevicePropException {
		String jWhiteBalances = JCameraProperty.getSupportedWhiteBalances_Jni(sessionID);
		return DataTypeUtil.splitStringToIntList(jWhiteBalances);
	}

	@Override
	public boolean setBurstNumber(int number) throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		// Like every setter below, this returns the native boolean unchanged and keeps no local
		// copy, so a later getter reads the value from native code again.
		return JCameraProperty.setBurstNumber_Jni(sessionID, number);
	}

	@Override
	public boolean setByteArrayPropertyValue(int icatchPropertyId,
			ICatchCamByteArray propertyValue, int fileHandle)
			throws IchInvalidSessionException, IchSocketException,
			IchCameraModeException, IchDevicePropException {
		// The ICatchCamByteArray object goes to native code as is, with no conversion or length
		// check in Java, unlike the read path, which wraps a raw buffer.
		return JCameraProperty.setByteArrayPropertyValue_Jni(sessionID,
				icatchPropertyId, propertyValue, fileHandle);
	}

	@Override
	public boolean setCaptureDelay(int delay) throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.setCaptureDelay_Jni(sessionID, delay);
	}

	@Override
	public boolean setDateStamp(int index) throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.setDateStamp_Jni(sessionID, index);
	}

	@Override
	public boolean setImageSize(String size) throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		// The size string is passed through as given; nothing here checks it against
		// getSupportedImageSizes.
		return JCameraProperty.setImageSize_Jni(sessionID, size);
	}

	@Override
	public boolean setLightFrequency(int frequency) throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.setLightFrequency_Jni(sessionID, frequency);
	}

	@Override
	public boolean setProperty(int propertyId, byte[] propertyValue,
			int fileHandle) throws IchInvalidSessionException,
			IchSocketException, IchCameraModeException, IchDevicePropException {
		// A raw byte counterpart to getProperty: the caller's array and file handle go to native
		// code unchanged.
		return JCameraProperty.setProperty_Jni(sessionID, propertyId,
				propertyValue, fileHandle);
	}

	@Override
	public boolean setSeamless(int index) throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.setSeamless_Jni(sessionID, index);
	}

	@Override
	public boolean setSlowMotion(int index) throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.setSlowMotion_Jni(sessionID, index);
	}

	@Override
	public boolean setStreamingInfo(ICatchVideoFormat videoFormat)
			throws IchSocketException, IchCameraModeException,
			IchInvalidSessionException, IchDevicePropException {
		// A null format returns false without any native call, so false can mean either no input
		// or a native result of false.
		if (videoFormat == null) {
			return false;
		}
		// Turns the format into the same string form that getCurrentStreamingInfo parses, so the
		// value sent to native code matches what the getter reads back.
		String jInfo = DataTypeUtil.toVideoFormat(videoFormat);
		return JCameraProperty.setStreamingInfo_Jni(sessionID, jInfo);
	}

	@Override
	public boolean setTimeLapseDuration(int duration)
			throws IchSocketException, IchCameraModeException,
			IchDevicePropException, IchInvalidSessionException {
		// The duration goes to native code unchanged; no range check against
		// getSupportedTimeLapseDurations is done in Java.
		return JCameraProperty.setTimeLapseDuration_Jni(sessionID, duration);
	}

	@Override
	public boolean setTimeLapseInterval(int interval)
			throws IchSocketException, IchCameraModeException,
			IchDevicePropException, IchInvalidSessionException {
		return JCameraProperty.setTimeLapseInterval_Jni(sessionID, interval);
	}

	@Override
	public boolean setUpsideDown(int index) throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		// This index setter, like setDateStamp, setSeamless and setSlowMotion, passes the caller's
		// int straight through; any meaning given to the index is decided on the native side.
		return JCameraProperty.setUpsideDown_Jni(sessionID, index);
	}

	@Override
	public boolean setVideoSize(String size) throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		return JCameraProperty.setVideoSize_Jni(sessionID, size);
	}

	@Override
	public boolean setWhiteBalance(int whiteBalance) throws IchSocketException,
			IchCameraModeException, IchDevicePropException,
			IchInvalidSessionException {
		// The white balance value is not checked against getSupportedWhiteBalances before the
		// native call; whether it is accepted is known only from the returned boolean.
		return JCameraProperty.setWhiteBalance_Jni(sessionID, whiteBalance);
	}

}
