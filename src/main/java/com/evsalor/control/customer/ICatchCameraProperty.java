/*
 * Declares the property API that ICatchCameraSession.getPropertyClient returns, bound to one
 * session id. It has two layers. The generic reads and writes are keyed by a property id, come in
 * int, String and byte-array forms, and can be narrowed to one file by a fileHandle. The named
 * getters and setters each cover a single setting. For each setting, the element type of the
 * getSupported list matches the argument type of its setter, and writes report their outcome as a
 * boolean. Any call can throw the session, socket, camera-mode and device-property exceptions, so
 * every access needs handling for all four.
 */
package com.evsalor.control.customer;

import com.evsalor.control.customer.exception.IchCameraModeException;
import com.evsalor.control.customer.exception.IchDevicePropException;
import com.evsalor.control.customer.type.ICatchCamByteArray;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchOutOfMemoryException;
import com.evsalor.reliant.customer.exception.IchSocketException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.type.ICatchVideoFormat;
import java.util.List;

/**
 * Camera property reads and writes of one session.
 */
public interface ICatchCameraProperty {

	/**
	 * The only read in this interface that also declares IchTryAgainException, so callers should
	 * be ready to repeat it. Its fileHandle overload does not declare it.
	 */
	int getCurrentPropertyValue(int icatchPropertyId) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException, IchTryAgainException;

	/**
	 * String form of the read for the same id. Unlike the int form, it does not declare
	 * IchTryAgainException.
	 */
	String getCurrentStringPropertyValue(int icatchPropertyId) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException;

	/**
	 * The element type is Integer, the same type setPropertyValue takes as its value.
	 */
	List<Integer> getSupportedPropertyValues(int icatchPropertyId) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException;

	/**
	 * The elements are Strings, the type setStringPropertyValue takes.
	 */
	List<String> getSupportedStringPropertyValues(int icatchPropertyId) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException;

	/**
	 * The boolean carries the camera's answer. Session, socket, mode and property faults arrive as
	 * the declared exceptions, not as false.
	 */
	boolean setPropertyValue(int icatchPropertyId,int value) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException;

	boolean setStringPropertyValue(int icatchPropertyId, String propertyValue) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException;

	/**
	 * Same read as the one-argument form, narrowed by a fileHandle int that the caller already
	 * holds. It does not declare IchTryAgainException.
	 */
	int getCurrentPropertyValue(int icatchPropertyId, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException;

	/**
	 * String read narrowed to one file. It declares the same four exceptions as the form without a
	 * handle.
	 */
	String getCurrentStringPropertyValue(int icatchPropertyId, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException;

	/**
	 * Supported int values for the id, limited to the file named by fileHandle.
	 */
	List<Integer> getSupportedPropertyValues(int icatchPropertyId, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException;

	/**
	 * Supported String values for the id, limited to the file named by fileHandle.
	 */
	List<String> getSupportedStringPropertyValues(int icatchPropertyId, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException;

	/**
	 * The handle comes last, after the value, in both write overloads that take one.
	 */
	boolean setPropertyValue(int icatchPropertyId, int value, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException;

	/**
	 * String write narrowed to one file. The argument order is id, value, then handle.
	 */
	boolean setStringPropertyValue(int icatchPropertyId, String propertyValue, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException;

	/**
	 * Checks a capability id, not a property id. It takes no file handle and declares the same
	 * four exceptions as the other reads.
	 */
	boolean checkCameraCapabilities(int capabilityId) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException;

	/**
	 * Named read of the burst setting. getSupportedBurstNumbers and setBurstNumber use the same
	 * int type.
	 */
	int getCurrentBurstNumber() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * There is no overload without fileHandle. This is the only read that declares
	 * IchOutOfMemoryException, so it can also fail for lack of memory.
	 */
	ICatchCamByteArray getCurrentByteArrayPropertyValue( int icatchPropertyId, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException, IchOutOfMemoryException;

	/**
	 * The delay is an int, the type getSupportedCaptureDelays lists and setCaptureDelay takes.
	 */
	int getCurrentCaptureDelay() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Returns an int. Its setter setDateStamp takes an argument named index.
	 */
	int getCurrentDateStamp() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Image size is a String, matching the elements of getSupportedImageSizes and the argument of
	 * setImageSize.
	 */
	String getCurrentImageSize() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Int read; getSupportedLightFrequencies and setLightFrequency use the same type.
	 */
	int getCurrentLightFrequency() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Int read; setSeamless takes an argument named index.
	 */
	int getCurrentSeamless() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Int read. This interface has a setter for slow motion but no getSupported list for it.
	 */
	int getCurrentSlowMotion() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Streaming settings come back as one ICatchVideoFormat object rather than an int or String.
	 * setStreamingInfo takes the same type.
	 */
	ICatchVideoFormat getCurrentStreamingInfo() throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException;

	/**
	 * Time lapse has two separate settings, duration and interval, each with its own getter, list
	 * and setter.
	 */
	int getCurrentTimeLapseDuration() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * The interval read, separate from the duration read above.
	 */
	int getCurrentTimeLapseInterval() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Int read; setUpsideDown takes an argument named index.
	 */
	int getCurrentUpsideDown() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Video size is a String, like the image size.
	 */
	String getCurrentVideoSize() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Int read; setWhiteBalance takes the same type.
	 */
	int getCurrentWhiteBalance() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Current zoom ratio. getMaxZoomRatio returns the upper bound as an int.
	 */
	int getCurrentZoomRatio() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Upper bound for the zoom ratio. There is no setter for zoom in this interface.
	 */
	int getMaxZoomRatio() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Read-only: there is no setter for the sensor count.
	 */
	int getNumberOfSensors() throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException;

	/**
	 * Read-only: there is no setter for the preview cache time.
	 */
	int getPreviewCacheTime() throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException;

	/**
	 * The caller allocates byteBuf before the call. The result is the returned int plus whatever
	 * is written into the buffer.
	 */
	int getProperty(int propertyId, byte[] byteBuf) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException;

	/**
	 * Burst values as a list of Integer.
	 */
	List<Integer> getSupportedBurstNumbers() throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException;

	/**
	 * Capture delays as a list of Integer.
	 */
	List<Integer> getSupportedCaptureDelays() throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException;

	/**
	 * Date stamp values as a list of Integer.
	 */
	List<Integer> getSupportedDateStamps() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Image sizes as Strings.
	 */
	List<String> getSupportedImageSizes() throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException;

	/**
	 * Light frequencies as a list of Integer.
	 */
	List<Integer> getSupportedLightFrequencies() throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException;

	/**
	 * Property ids as Integers, the same type the generic accessors take as icatchPropertyId.
	 */
	List<Integer> getSupportedProperties() throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException;

	/**
	 * Seamless values as a list of Integer.
	 */
	List<Integer> getSupportedSeamlesses() throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException;

	/**
	 * Each element is a full ICatchVideoFormat, any of which can be passed to setStreamingInfo.
	 */
	List<ICatchVideoFormat> getSupportedStreamingInfos() throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException;

	/**
	 * Durations as a list of Integer.
	 */
	List<Integer> getSupportedTimeLapseDurations() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Intervals as a list of Integer.
	 */
	List<Integer> getSupportedTimeLapseIntervals() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Video sizes as Strings.
	 */
	List<String> getSupportedVideoSizes() throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException;

	/**
	 * White balance values as a list of Integer.
	 */
	List<Integer> getSupportedWhiteBalances() throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException;

	/**
	 * Returns a boolean rather than throwing when the camera refuses the value.
	 */
	boolean setBurstNumber(int number) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Needs a fileHandle, like the byte-array read. Unlike that read, it does not declare
	 * IchOutOfMemoryException.
	 */
	boolean setByteArrayPropertyValue(int icatchPropertyId, ICatchCamByteArray propertyValue, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException;

	/**
	 * Takes one delay of the int type that getSupportedCaptureDelays lists.
	 */
	boolean setCaptureDelay(int delay) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * The argument is named index, not value.
	 */
	boolean setDateStamp(int index) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Takes one size of the String type that getSupportedImageSizes lists.
	 */
	boolean setImageSize(String size) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Takes one frequency of the int type that getSupportedLightFrequencies lists.
	 */
	boolean setLightFrequency(int frequency) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Raw byte write. The whole propertyValue array goes out with the handle.
	 */
	boolean setProperty(int propertyId, byte[] propertyValue, int fileHandle) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchDevicePropException;

	/**
	 * The argument is named index.
	 */
	boolean setSeamless(int index) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * The argument is named index.
	 */
	boolean setSlowMotion(int index) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Takes one of the ICatchVideoFormat objects listed by getSupportedStreamingInfos.
	 */
	boolean setStreamingInfo(ICatchVideoFormat videoFormat) throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDevicePropException;

	/**
	 * Duration setter; separate from the interval setter.
	 */
	boolean setTimeLapseDuration(int duration) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Interval setter; separate from the duration setter.
	 */
	boolean setTimeLapseInterval(int interval) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * The argument is named index.
	 */
	boolean setUpsideDown(int index) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Takes one size of the String type that getSupportedVideoSizes lists.
	 */
	boolean setVideoSize(String size) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	/**
	 * Takes one value of the int type that getSupportedWhiteBalances lists.
	 */
	boolean setWhiteBalance(int whiteBalance) throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;
}
