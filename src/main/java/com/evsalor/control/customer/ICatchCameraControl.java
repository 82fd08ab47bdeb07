/*
 * Declares the per-session camera calls: photo capture, movie and time-lapse recording, storage
 * format and status queries, audio, zoom and pan, extension-unit property access, mode changes and
 * event listeners. Most calls declare IchInvalidSessionException, and those that reach the camera
 * also declare IchSocketException and IchCameraModeException, so callers handle session, socket
 * and camera-mode failures separately. Listeners are added and removed per event ID, with one pair
 * of calls for custom events and another for the rest.
 */
package com.evsalor.control.customer;

import com.evsalor.control.customer.exception.IchCameraModeException;
import com.evsalor.control.customer.exception.IchCaptureImageException;
import com.evsalor.control.customer.exception.IchDevicePropException;
import com.evsalor.control.customer.exception.IchNoSDCardException;
import com.evsalor.control.customer.exception.IchStorageFormatException;
import com.evsalor.control.customer.type.ICatchCamVideoRecordStatus;
import com.evsalor.reliant.customer.exception.IchDeviceException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchSocketException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchUnknownException;
import com.evsalor.reliant.customer.type.ICatchFile;
import java.util.List;

/**
 * Camera control calls of one session (capture, record, storage, events).
 */
public interface ICatchCameraControl {

	/**
	 * This call and getCurrentCameraMode, pan and panReset declare no exceptions and report only
	 * through their result.
	 */
	String getMacAddress();

	/**
	 * Adding declares IchListenerExistsException and removing declares
	 * IchListenerNotExistsException, so each add pairs with a del for the same event ID and
	 * listener.
	 */
	boolean addCustomEventListener(int eventID, ICatchCameraListener listener) throws IchListenerExistsException, IchInvalidSessionException;

	boolean addEventListener(int eventID, ICatchCameraListener listener) throws IchListenerExistsException, IchInvalidSessionException;

	/**
	 * This is the only capture call that declares IchTryAgainException; the channel overload and
	 * triggerCapturePhoto do not.
	 */
	boolean capturePhoto() throws IchCaptureImageException, IchTryAgainException, IchSocketException, IchCameraModeException, IchInvalidSessionException;

	/**
	 * Declares only IchCameraModeException, without the session or socket exceptions that most
	 * calls here declare.
	 */
	boolean changePreviewMode(int mode) throws IchCameraModeException;

	boolean delCustomEventListener(int eventID, ICatchCameraListener listener) throws IchListenerNotExistsException, IchInvalidSessionException;

	boolean delEventListener(int eventID, ICatchCameraListener listener) throws IchListenerNotExistsException, IchInvalidSessionException;

	/**
	 * All the extension-unit calls, along with setExtensionUnitID and setVideoStreamInterface,
	 * share one exception set: invalid session, camera mode, not supported and unknown.
	 */
	int extensionUnitGet(int propertyID, byte[] buffer) throws IchInvalidSessionException, IchCameraModeException, IchNotSupportedException, IchUnknownException;

	int extensionUnitGetLength(int propertyID) throws IchInvalidSessionException, IchCameraModeException, IchNotSupportedException, IchUnknownException;

	boolean extensionUnitSet(int propertyID, byte[] buffer, int length) throws IchInvalidSessionException, IchCameraModeException, IchNotSupportedException, IchUnknownException;

	/**
	 * Returns an int rather than a boolean, like the movie record calls.
	 */
	int formatStorage() throws IchSocketException, IchCameraModeException, IchStorageFormatException, IchInvalidSessionException;

	int getCurrentBatteryLevel() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchInvalidSessionException;

	int getCurrentCameraMode();

	/**
	 * Both storage-space queries declare IchNoSDCardException alongside IchDevicePropException.
	 */
	int getFreeSpaceInImages() throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchNoSDCardException, IchDevicePropException;

	int getRemainRecordingTime() throws IchSocketException, IchCameraModeException, IchDevicePropException, IchNoSDCardException, IchInvalidSessionException;

	List<Integer> getSupportedModes() throws IchSocketException, IchCameraModeException, IchInvalidSessionException;

	ICatchCamVideoRecordStatus getVideoRecordStatus() throws IchSocketException, IchCameraModeException, IchStorageFormatException, IchInvalidSessionException;

	boolean isSDCardExist() throws IchSocketException, IchCameraModeException, IchInvalidSessionException, IchDeviceException;

	boolean pan(int hStop, int vStop);

	boolean panReset();

	boolean setAudioMute() throws IchSocketException, IchCameraModeException, IchStorageFormatException, IchInvalidSessionException;

	boolean setAudioUnMute() throws IchSocketException, IchCameraModeException, IchStorageFormatException, IchInvalidSessionException;

	boolean setEventTrigger() throws IchSocketException, IchCameraModeException, IchStorageFormatException, IchInvalidSessionException;

	boolean setExtensionUnitID(int unitID) throws IchInvalidSessionException, IchCameraModeException, IchNotSupportedException, IchUnknownException;

	boolean setFileProtection(ICatchFile filePath, int protectionFlag) throws IchSocketException, IchDeviceException, IchInvalidSessionException;

	boolean setVideoStreamInterface(int interfaceID) throws IchInvalidSessionException, IchCameraModeException, IchNotSupportedException, IchUnknownException;

	/**
	 * Starting and stopping a movie record return an int, while the time-lapse start and stop
	 * return a boolean.
	 */
	int startMovieRecord() throws IchSocketException, IchCameraModeException, IchInvalidSessionException;

	boolean startTimeLapse() throws IchSocketException, IchCameraModeException, IchInvalidSessionException;

	boolean stopTimeLapse() throws IchSocketException, IchCameraModeException, IchInvalidSessionException;

	int stopMovieRecord() throws IchSocketException, IchCameraModeException, IchInvalidSessionException;

	boolean supportVideoPlayback() throws IchDevicePropException, IchNoSDCardException, IchSocketException, IchCameraModeException, IchInvalidSessionException;

	/**
	 * Declares IchDeviceException where most calls declare IchCameraModeException.
	 */
	boolean toStandbyMode() throws IchSocketException, IchDeviceException, IchInvalidSessionException;

	boolean triggerCapturePhoto() throws IchCaptureImageException, IchSocketException, IchCameraModeException, IchInvalidSessionException;

	boolean zoomIn() throws IchSocketException, IchCameraModeException, IchStorageFormatException, IchInvalidSessionException;

	boolean zoomOut() throws IchSocketException, IchCameraModeException, IchStorageFormatException, IchInvalidSessionException;

	/**
	 * These per-channel overloads declare the same exceptions as their no-argument forms, except
	 * that capturePhoto(int) lacks IchTryAgainException.
	 */
	boolean capturePhoto(int channel) throws IchCaptureImageException, IchSocketException, IchCameraModeException, IchInvalidSessionException;

	int formatStorage(int channel) throws IchSocketException, IchCameraModeException, IchStorageFormatException, IchInvalidSessionException;

	int stopMovieRecord(int channel) throws IchSocketException, IchCameraModeException, IchInvalidSessionException;
}
