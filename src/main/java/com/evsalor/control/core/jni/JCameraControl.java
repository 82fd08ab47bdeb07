package com.evsalor.control.core.jni;

import com.evsalor.control.core.jni.extractor.NativeValueExtractor;
import com.evsalor.control.core.jni.util.NativeLibraryLoader;
import com.evsalor.control.core.util.event.CoreEventListener;
import com.evsalor.control.customer.exception.IchCameraModeException;
import com.evsalor.control.customer.exception.IchCaptureImageException;
import com.evsalor.control.customer.exception.IchDevicePropException;
import com.evsalor.control.customer.exception.IchNoSDCardException;
import com.evsalor.control.customer.exception.IchStorageFormatException;
import com.evsalor.reliant.customer.exception.IchDeviceException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchSocketException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchUnknownException;
import com.evsalor.reliant.customer.type.ICatchFile;

/**
 * JNI bindings for the camera control functions.
 */
public class JCameraControl {
	
	static {
		// The native library must be loaded before any native method in this class runs. Loading
		// it in the static initializer ties it to first use of the class, so no wrapper needs a
		// separate setup step.
		NativeLibraryLoader.loadLibrary();
	}
	
	/**
	 * Each native method returns its result encoded in a String. The matching _Jni wrapper decodes
	 * that string with NativeValueExtractor, which is also where the typed exceptions for native
	 * errors are raised.
	 */
	private static native String triggerCapturePhoto(int sessionID);
	
	/**
	 * Trigger a photo capture.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @return true if capture successfully, otherwise false.
	 * @throws IchInvalidSessionException 
     * @throws IchCaptureImageException 
     * @throws IchCameraModeException 
     * @throws IchSocketException 
	 */
	public static boolean triggerCapturePhoto_Jni(int sessionID) 
	        throws IchInvalidSessionException, IchSocketException, 
	        IchCameraModeException, IchCaptureImageException {
		// The native call sits outside the try block, so anything thrown by the call itself
		// reaches the caller unchanged. Only failures raised while decoding the returned string
		// are filtered by the catches below.
		String returnVal = triggerCapturePhoto(sessionID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
		    // Only the exception types rethrown here reach the caller. A checked type added to the
		    // throws clause without its own rethrow would be caught by the Exception handler and
		    // become a false result. Each rethrow must also stay above catch (Exception), or the
		    // code no longer compiles.
		    throw e;
		} catch (IchCameraModeException e) {
            throw e;
        } catch (IchCaptureImageException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			// Any other decoding failure is printed and swallowed. A false result therefore covers
			// both a capture the device refused and an unexpected error, and callers cannot tell
			// the two apart.
			e.printStackTrace();
		}
		// Reached only after a swallowed exception, so this always returns false.
		return ret;
	}
	
	
	private static native String capturePhotoA(int sessionID);
	
	/**
	 * Capture photo.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @return true if capture successfully, otherwise false.
	 * @throws IchInvalidSessionException 
	 * @throws IchCaptureImageException 
     * @throws IchTryAgainException 
     * @throws IchCameraModeException 
     * @throws IchSocketException 
	 */
	public static boolean capturePhoto_Jni(int sessionID) 
	        throws IchInvalidSessionException, IchSocketException,
	        IchTryAgainException, IchCameraModeException, IchCaptureImageException {
		// Same pattern as triggerCapturePhoto_Jni, except that IchTryAgainException is also passed
		// through to the caller.
		String returnVal = capturePhotoA(sessionID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
            throw e;
        } catch (IchTryAgainException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchCaptureImageException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String capturePhotoB(int sessionID, int fileSize);
	
	/**
	 * Capture photo.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @param fileSize
	 *            the max received thumbnail size
	 * @return true if capture successfully, otherwise false.
	 * @throws IchInvalidSessionException 
	 * @throws IchCaptureImageException 
	 * @throws IchCameraModeException 
	 * @throws IchSocketException 
	 */
	public static boolean capturePhoto_Jni(int sessionID, int fileSize) 
	        throws IchInvalidSessionException, IchSocketException, 
	        IchCameraModeException, IchCaptureImageException {
		// fileSize is passed to the native side unchanged, with no range check here.
		String returnVal = capturePhotoB(sessionID, fileSize);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchCaptureImageException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String changePreviewMode(int sessionID, int cameraMode);
	
	/**
	 * Switch the camera to another preview mode.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @param cameraMode
	 *            the mode that you want to switch to
	 * @return true if change mode successfully, otherwise false.
     * @throws IchCameraModeException 
	 */
	public static boolean changePreviewMode_Jni(int sessionID, int cameraMode) 
	        throws IchCameraModeException {
		// Only IchCameraModeException passes through. Every other decoding failure, whatever its
		// type, ends as a printed trace and a false result.
		String returnVal = changePreviewMode(sessionID, cameraMode);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchCameraModeException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String getCurrentBatteryLevel(int sessionID);
	
	/**
	 * Get the current battery level.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @return the current battery level value, or -1 on failure.
	 * @throws IchDevicePropException 
     * @throws IchCameraModeException 
     * @throws IchInvalidSessionException 
     * @throws IchSocketException 
	 */
	public static int getCurrentBatteryLevel_Jni(int sessionID) throws IchSocketException, IchInvalidSessionException, 
	    IchCameraModeException, IchDevicePropException {
		String returnVal = getCurrentBatteryLevel(sessionID);
		// -1 is the documented failure result. It is returned only after a swallowed exception,
		// and a decoded value is returned as it is, so a caller cannot rule out that a decoded -1
		// collides with this.
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
		    throw e;
		} catch (IchCameraModeException e) {
            throw e;
        } catch (IchDevicePropException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	
	private static native String getCurrentCameraMode(int sessionID);
	
	/**
	 * Get the current camera mode.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @return The current camera mode, or 0xFFBF on failure.
	 */
	public static int getCurrentCameraMode_Jni(int sessionID) {
		String returnVal = getCurrentCameraMode(sessionID);
		// getCurrentCameraMode_Jni declares no checked exceptions, so every decoding failure,
		// session and socket errors included, collapses into this value. Callers must compare the
		// result against 0xFFBF, because there is nothing to catch.
		int ret = 0xFFBF; // returned when the mode cannot be read
		try {
			ret = NativeValueExtractor.extractNativeIntValue(returnVal);
			return ret; 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	
	private static native String getFreeSpaceInImages(int sessionID);
	
	/**
	 * Get free space in the imaging mode.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @return The relative value of free space, or -1 on failure.
	 * @throws IchDevicePropException 
     * @throws IchCameraModeException 
     * @throws IchNoSDCardException 
     * @throws IchInvalidSessionException 
     * @throws IchSocketException 
	 */
	public static int getFreeSpaceInImages_Jni(int sessionID) 
	        throws IchSocketException, IchCameraModeException,
	        IchInvalidSessionException, IchNoSDCardException, IchDevicePropException {
		String returnVal = getFreeSpaceInImages(sessionID);
		// -1 after a swallowed failure. IchNoSDCardException is rethrown, so a missing card is
		// never reported as -1.
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
		    throw e;
		} catch (IchNoSDCardException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchDevicePropException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String getRemainRecordingTime(int sessionID);
	
	
	/**
	 * Get remaining recording time in video mode.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @return the remaining recording time.
	 * @throws IchDevicePropException 
     * @throws IchCameraModeException 
     * @throws IchNoSDCardException 
     * @throws IchInvalidSessionException 
     * @throws IchSocketException 
	 */
	public static int getRemainRecordingTime_Jni(int sessionID) 
	        throws IchSocketException, IchCameraModeException,
	        IchInvalidSessionException, IchNoSDCardException, IchDevicePropException {
		String returnVal = getRemainRecordingTime(sessionID);
		// Same -1 convention as getFreeSpaceInImages_Jni, although the doc comment does not state
		// it.
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
            throw e;
        } catch (IchNoSDCardException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchDevicePropException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	
	private static native String isSDCardExist(int sessionID);
	
	
	/**
	 * Whether SDCard exists.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @return true if SDCard exists, otherwise false.
	 * @throws IchDeviceException 
     * @throws IchInvalidSessionException 
     * @throws IchCameraModeException 
     * @throws IchSocketException 
	 */
	public static boolean isSDCardExist_Jni(int sessionID) 
	        throws IchSocketException, IchCameraModeException, 
	        IchInvalidSessionException, IchDeviceException {
		String returnVal = isSDCardExist(sessionID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchDeviceException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String startMovieRecord(int sessionID);
	
	
	/**
	 * Start movie record.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @throws IchInvalidSessionException 
     * @throws IchCameraModeException 
     * @throws IchSocketException 
	 */
	public static int startMovieRecord_Jni(int sessionID) 
	        throws IchSocketException, IchCameraModeException, 
	        IchInvalidSessionException {
		String returnVal = startMovieRecord(sessionID);
		// Unlike the boolean wrappers, this one does not rethrow IchUnknownException. Its
		// exception ID becomes the return value, so the int can be a decoded result, an exception
		// ID, or -1 after any other swallowed error. Callers must be able to tell these apart by
		// value alone.
		int ret = -1;
		try {
		    ret = NativeValueExtractor.extractNativeIntValue(returnVal);
		    return ret;
        } catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchUnknownException e) {
            // The ID is returned without printing a stack trace, unlike the generic handler below.
            return e.getExceptionID();
		} catch (Exception e) {
			e.printStackTrace();
		}
        return ret;
		
	}
	
	private static native String stopMovieRecord1(int sessionID);
	
	private static native String stopMovieRecord2(int sessionID, int fileSize);
	
	
	/**
	 * Stop movie record.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @throws IchInvalidSessionException 
     * @throws IchCameraModeException 
     * @throws IchSocketException 
	 */
	public static int stopMovieRecord_Jni(int sessionID) 
	        throws IchSocketException, IchCameraModeException, IchInvalidSessionException {
		// Same result convention as startMovieRecord_Jni: a decoded value, an IchUnknownException
		// ID, or -1.
		String returnVal = stopMovieRecord1(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(returnVal);
			return ret;
        } catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchUnknownException e) {
            return e.getExceptionID();
        }catch (Exception e) {
			e.printStackTrace();
		}
        return ret;
	}
	
	
	
	/**
	 * Stop movie record.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @param fileSize
	 *            the max received thumbnail size
	 * @throws IchInvalidSessionException 
     * @throws IchCameraModeException 
     * @throws IchSocketException 
	 */
    public static int stopMovieRecord_Jni(int sessionID, int fileSize)
            throws IchSocketException, IchCameraModeException,
            IchInvalidSessionException {
		// fileSize is forwarded unchanged. Results follow the same three-way convention as the
		// one-argument overload.
		String returnVal = stopMovieRecord2(sessionID, fileSize);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(returnVal);
			return ret;
        } catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchUnknownException e) {
            return e.getExceptionID();
        } catch (Exception e) {
			e.printStackTrace();
		}
        return ret;
	}
	
	private static native String startTimeLapse(int sessionID);
	
	/**
	 * Start timelapse record.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @throws IchInvalidSessionException 
     * @throws IchCameraModeException 
     * @throws IchSocketException 
	 */
	public static boolean startTimeLapse_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException {
		// Returns false only when a non-rethrown decoding failure was swallowed or the decoded
		// value is false.
		String returnVal = startTimeLapse(sessionID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
        } catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
        return ret;
	}
	
	private static native String stopTimeLapse(int sessionID);
	
	
	/**
	 * Stop timelapse.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @throws IchInvalidSessionException 
     * @throws IchCameraModeException 
     * @throws IchSocketException 
	 */
	public static boolean stopTimeLapse_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchInvalidSessionException {
		String returnVal = stopTimeLapse(sessionID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
        return ret;
	}
	
	private static native String formatStorage1(int sessionID);
	
	private static native String formatStorage2(int sessionID, int storageID);
	
    /**
     * Format the storage.
     * 
     * @param sessionID
     *            the ID of the session
	 * @throws IchInvalidSessionException 
	 * @throws IchStorageFormatException 
	 * @throws IchCameraModeException 
	 * @throws IchSocketException 
     */
	public static int formatStorage_Jni(int sessionID) throws IchSocketException, IchCameraModeException, IchStorageFormatException, IchInvalidSessionException {
		// Same three-way int result as startMovieRecord_Jni. IchStorageFormatException is thrown
		// rather than returned.
		String returnVal = formatStorage1(sessionID);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(returnVal);
			return ret;
        } catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchStorageFormatException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchUnknownException e) {
            return e.getExceptionID();
        } catch (Exception e) {
			e.printStackTrace();
		}
        return ret;
	}
	
    /**
     * Format the given storage.
     * 
     * @param sessionID
     *            the ID of the session
	 * @throws IchInvalidSessionException 
	 * @throws IchStorageFormatException 
	 * @throws IchCameraModeException 
	 * @throws IchSocketException 
     */
    public static int formatStorage_Jni(int sessionID, int storageID)
            throws IchSocketException, IchCameraModeException,
            IchStorageFormatException, IchInvalidSessionException {
        // storageID is forwarded unchanged, with no check that it names an existing storage.
        String returnVal = formatStorage2(sessionID, storageID);
        int ret = -1;
        try {
            ret = NativeValueExtractor.extractNativeIntValue(returnVal);
            return ret;
        } catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchStorageFormatException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchUnknownException e) {
            return e.getExceptionID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
	
	private static native String zoomIn(int sessionID);
	
	/**
	 * Zoom in.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @throws IchStorageFormatException 
     * @throws IchCameraModeException 
     * @throws IchInvalidSessionException 
     * @throws IchSocketException 
	 */
	public static boolean zoomIn_Jni(int sessionID) 
	        throws IchSocketException, IchCameraModeException, 
	        IchStorageFormatException, IchInvalidSessionException {
		// Follows the shared pattern: the listed exceptions pass through, and any other decoding
		// failure is printed and yields false.
		String returnVal = zoomIn(sessionID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchStorageFormatException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String zoomOut(int sessionID);
	
	/**
	 * Zoom out.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @throws IchStorageFormatException 
     * @throws IchCameraModeException 
     * @throws IchInvalidSessionException 
     * @throws IchSocketException 
	 */
	public static boolean zoomOut_Jni(int sessionID) 
	        throws IchSocketException, IchCameraModeException, 
	        IchStorageFormatException, IchInvalidSessionException {
		String returnVal = zoomOut(sessionID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchStorageFormatException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String setAudioMute(int sessionID);
	
	/**
	 * Let the camera work in silence.
	 * @param sessionID
	 *            the ID of the session
	 * @throws IchStorageFormatException 
	 * @throws IchCameraModeException 
	 * @throws IchSocketException 
	 * @throws IchInvalidSessionException 
	 */
	public static boolean setAudioMute_Jni(int sessionID) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchStorageFormatException {
		// Same shared pattern. Mute and unmute are separate native calls with no state kept on
		// this side.
		String returnVal = setAudioMute(sessionID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchStorageFormatException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String setAudioUnMute(int sessionID);
	
	/**
	 * Open audio
	 * @param sessionID
	 *            the ID of the session
	 * @throws IchStorageFormatException 
	 * @throws IchCameraModeException 
	 * @throws IchSocketException 
	 * @throws IchInvalidSessionException 
	 */
	public static boolean setAudioUnMute_Jni(int sessionID) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchStorageFormatException {
		String returnVal = setAudioUnMute(sessionID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchStorageFormatException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String setEventTrigger(int sessionID);
	
	/**
	 * Set the event trigger.
	 * @param sessionID
	 *            the ID of the session
	 * @throws IchStorageFormatException 
	 * @throws IchCameraModeException 
	 * @throws IchSocketException 
	 * @throws IchInvalidSessionException 
	 */
	public static boolean setEventTrigger_Jni(int sessionID) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchStorageFormatException {
		// Same shared pattern. No trigger parameters are passed beyond the session ID.
		String returnVal = setEventTrigger(sessionID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchStorageFormatException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String pan(int sessionID, int panAngle, int panSpeed);
	
	
	/**
	 * Tell the gimbals to rotate to the angle position.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @param panAngle
	 *            the target angle
	 * @param panSpeed
	 *            the rotation speed
	 */
	public static boolean pan_Jni(int sessionID, int panAngle, int panSpeed) {
		// This wrapper declares no checked exceptions, so every decoding failure, including a lost
		// session, yields false. panAngle and panSpeed are forwarded with no range check.
		String returnVal = pan(sessionID, panAngle, panSpeed);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String panReset(int sessionID);
	
	
	/**
	 * Let the gimbals back to reset position.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 */
	public static boolean panReset_Jni(int sessionID) {
		// Like pan_Jni, every decoding failure becomes false rather than an exception.
		String returnVal = panReset(sessionID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String setFileProtection(int sessionID, String filePath, int op);
	
	
	/**
	 * Set the file attribute.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @param file
	 *            the file whose attribute is set
	 * @param op
	 * @throws IchDeviceException 
     * @throws IchSocketException 
     * @throws IchInvalidSessionException 
	 */
	public static boolean setFileProtection_Jni(int sessionID, ICatchFile file, int op) 
	        throws IchInvalidSessionException, IchSocketException, IchDeviceException {
		// The native side receives file.toString() as the path, so the path it sees is whatever
		// ICatchFile.toString() produces. A null file throws NullPointerException here, before the
		// native call. op is passed through unchanged.
		String returnVal = setFileProtection(sessionID, file.toString(), op);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
            throw e;
        } catch (IchDeviceException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * This native method is public, so code can bypass addEventListener_Jni. It then receives the
	 * raw encoded string, with no exception decoding.
	 */
	public static native String addEventListener(int sessionID, int handle, CoreEventListener listener, int eventID);
	
	/**
	 * Add event listener.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @param handle
	 * @param listener
	 * @param eventID
	 * @throws IchListenerExistsException 
	 * @throws IchInvalidSessionException 
	 */
	public static boolean addEventListener_Jni(int sessionID, int handle, CoreEventListener listener, int eventID) 
	        throws IchListenerExistsException, IchInvalidSessionException {
		// The listener object reference is handed to the native side together with handle and
		// eventID. A second registration for the same key surfaces as IchListenerExistsException.
		String returnVal = addEventListener(sessionID, handle, listener, eventID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchListenerExistsException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Public like addEventListener. Calling it directly skips the decoding into
	 * IchListenerNotExistsException and IchInvalidSessionException.
	 */
	public static native String removeEventListener(int sessionID, int handle, int eventID);
	
	
	/**
	 * Remove event listener.
	 * 
	 * @param sessionID
	 *            the ID of the session
	 * @param handle
	 * @param eventID
	 * @throws IchInvalidSessionException 
	 * @throws IchListenerNotExistsException 
	 */
	public static boolean removeEventListener_Jni(int sessionID, int handle, int eventID)
	        throws IchListenerNotExistsException, IchInvalidSessionException {
		// Removal takes no listener object, so the registration is identified by sessionID, handle
		// and eventID alone. Pass the same three values that were used when adding.
		String returnVal = removeEventListener(sessionID, handle, eventID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchListenerNotExistsException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	private static native String getVideoRecordStatus(int sessionID);
	
	
	
	/**
	 * Get the recorded video's status when stop recording.
	 * @param sessionID
	 *            the ID of the session
	 * @throws IchStorageFormatException 
	 * @throws IchCameraModeException 
	 * @throws IchSocketException 
	 * @throws IchInvalidSessionException 
	 */
	public static String getVideoRecordStatus_Jni(int sessionID) throws IchInvalidSessionException, IchSocketException, IchCameraModeException, IchStorageFormatException {
		String returnVal = getVideoRecordStatus(sessionID);
		// String results use null as the failure value. A null return therefore means a swallowed
		// decoding error, not an empty status.
		String ret = null;
		try {
			ret = NativeValueExtractor.extractNativeStringValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchStorageFormatException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String addCustomEventListener(int sessionID, int value, CoreEventListener listener, int eventID);
	
	
	/**
	 * Add a listener for receiving a customer's event.
	 * @param sessionID
	 *            the ID of the session
	 * @param value
	 * @param listener
	 * @param eventID
	 * @throws IchListenerExistsException 
	 * @throws IchInvalidSessionException 
	 */
	public static boolean addCustomEventListener_Jni(int sessionID, int value, CoreEventListener listener, int eventID)
	        throws IchInvalidSessionException, IchListenerExistsException {
		
		boolean ret = false;
		// The native call still runs before the try, so its position after the initialization of
		// ret does not change which failures are caught.
		String returnVal = addCustomEventListener(sessionID, value, listener, eventID);
		try {
		    ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
		    return ret;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchListenerExistsException e) {
            throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String removeCustomEventListener(int sessionID, int value, int eventID);
	
	
	/**
	 * Remove a listener for receiving a customer's event.
	 * @param sessionID
	 *            the ID of the session
	 * @param value
	 * @param eventID
	 */
	public static boolean removeCustomEventListener_Jni(int sessionID, int value, int eventID)
	        throws IchInvalidSessionException, IchListenerNotExistsException {
		
		boolean ret = false;
		// As with removeEventListener_Jni, removal is keyed only by sessionID, value and eventID.
		// These must match the values given to addCustomEventListener_Jni.
		String returnVal = removeCustomEventListener(sessionID, value, eventID);
		try {
            ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
            return ret;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchListenerNotExistsException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
		return ret;
	}
	
	private static native String setExtensionUnitID(int sessionID, int unitID);
	
	/**
	 * Set extension unit ID.
	 * @param sessionID
	 *            the ID of the session
	 * @param unitID
	 * @throws IchUnknownException 
	 * @throws IchNotSupportedException 
	 * @throws IchCameraModeException 
	 * @throws IchInvalidSessionException 
	 */
	public static boolean setExtensionUnitID_Jni(int sessionID, int unitID) 
	        throws IchInvalidSessionException, IchCameraModeException, 
	        IchNotSupportedException, IchUnknownException {
		// IchUnknownException is thrown to the caller here, whereas the recording and format
		// wrappers turn it into a returned ID.
		String returnVal = setExtensionUnitID(sessionID, unitID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchNotSupportedException e) {
		    throw e;
		}  catch (IchCameraModeException e) {
		    throw e;
		} catch (IchUnknownException e) {
		    throw e;
        } catch (IchInvalidSessionException e) {
		    throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String extensionUnitSet(int sessionID, int unitID, byte[] value, int size);
	
	/**
	 * Set extension unit value.
	 * @param sessionID
	 *            the ID of the session
	 * @param unitID
	 * @param extendData
	 * @param unitSize
	 * @throws IchUnknownException 
	 * @throws IchNotSupportedException 
	 * @throws IchCameraModeException 
	 * @throws IchInvalidSessionException 
	 */
    public static boolean extensionUnitSet_Jni(int sessionID, int unitID,
            byte[] extendData, int unitSize) throws IchInvalidSessionException,
            IchCameraModeException, IchNotSupportedException,
            IchUnknownException {
		// extendData and unitSize are passed separately. Nothing here checks that unitSize fits
		// within the array length.
		String returnVal = extensionUnitSet(sessionID, unitID, extendData, unitSize);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchNotSupportedException e) {
		    throw e;
		} catch (IchCameraModeException e) {
		    throw e;
		} catch (IchUnknownException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String extensionUnitGet(int sessionID, int unitID, byte[] valueBuf);
	
	/**
	 * Get extension unit value.
	 * @param sessionID
	 *            the ID of the session
	 * @param unitID
	 * @param extendDataBuf
	 * @throws IchUnknownException 
	 * @throws IchNotSupportedException 
	 * @throws IchCameraModeException 
	 * @throws IchInvalidSessionException 
	 */
    public static int extensionUnitGet_Jni(int sessionID, int unitID,
            byte[] extendDataBuf) throws IchInvalidSessionException,
            IchCameraModeException, IchNotSupportedException,
            IchUnknownException {
		// extendDataBuf is handed to the native side as given. The int result is decoded from the
		// returned string, not derived from the buffer.
		String returnVal = extensionUnitGet(sessionID, unitID, extendDataBuf);
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(returnVal);
			return ret;
		} catch (IchNotSupportedException e) {
		    throw e;
		} catch (IchCameraModeException e) {
		    throw e;
		} catch (IchUnknownException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
		}
		// The Exception handler above is empty, so any other decoding failure yields -1 with no
		// printed trace. This differs from every other wrapper here.
		return ret;
	}

	
	private static native String extensionUnitGetLength(int sessionID, int unitID);
	
	
	/**
	 * This method is used to get the length of the specific extension unit
	 *  @param sessionID
	 *            the ID of the session
	 * @param unitID
	 *            the ID of the extension unit to check
	 * @throws IchUnknownException 
	 * @throws IchNotSupportedException 
	 * @throws IchCameraModeException 
	 * @throws IchInvalidSessionException 
	 * @return the length of the extension unit
	 */
	public static int extensionUnitGetLength_Jni(int sessionID, int unitID) 
	        throws IchInvalidSessionException, IchCameraModeException, 
	        IchNotSupportedException, IchUnknownException {
		String returnVal = extensionUnitGetLength(sessionID, unitID);
		// -1 on a swallowed failure. A decoded length is returned without checking that it is
		// non-negative.
		int ret = -1;
		try {
			ret = NativeValueExtractor.extractNativeIntValue(returnVal);
            return ret;
		} catch (IchNotSupportedException e) {
		    throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchUnknownException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	
	
    private static native String getSupportedModes(int sessionID);
    
    
    /**
     * This method is used to get the supported modes of the device
     * 
     * @param sessionID
     *            the ID of the session 
     * @return the string containing the supported modes, or null on failure.
     */
    public static String getSupportedModes_Jni(int sessionID)
            throws IchSocketException, IchCameraModeException,
            IchInvalidSessionException {
        
        String returnVal = getSupportedModes(sessionID);
        // null after a swallowed failure, as the doc comment states. Rethrown types reach the
        // caller instead.
        String ret = null;
        try {
            ret = NativeValueExtractor.extractNativeStringValue(returnVal);
            return ret; 
        } catch (IchSocketException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
	
	private static native String supportedVideoPlayback(int sessionID);
	
	
    /**
     * This method is used to check if device support playing back video.
     * 
     * @param sessionID
     *            the ID of the session
     * @return The flag to indicating if device support playing back video.
     * @throws IchDevicePropException 
     * @throws IchCameraModeException 
     * @throws IchNoSDCardException 
     * @throws IchInvalidSessionException 
     * @throws IchSocketException 
     */
	public static boolean supportedVideoPlayback_Jni(int sessionID) 
	        throws IchSocketException, IchCameraModeException, 
	        IchInvalidSessionException, IchNoSDCardException, IchDevicePropException {
		String returnVal = supportedVideoPlayback(sessionID);
		// false covers both "not supported" and any swallowed decoding failure.
		// IchNoSDCardException is rethrown, so a missing card is reported separately.
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
		    throw e;
		} catch (IchNoSDCardException e) {
            throw e;
        } catch (IchCameraModeException e) {
            throw e;
        } catch (IchDevicePropException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static native String toStandbyMode(int sessionID);
	
	
	
    /**
     * This method is used to switch the device to standby mode
     * 
     * @param sessionID
     *            the ID of the session
     * @return true if the device switched to standby mode, otherwise false.
     * @throws IchDeviceException 
     * @throws IchSocketException 
     * @throws IchInvalidSessionException 
     */
	public static boolean toStandbyMode_Jni(int sessionID) 
	        throws IchInvalidSessionException, IchSocketException, 
	        IchDeviceException {
		// Returns false after a swallowed failure. Socket, device and session errors are thrown
		// instead.
		String returnVal = toStandbyMode(sessionID);
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchSocketException e) {
		    throw e;
		} catch (IchDeviceException e) {
		    throw e;
		} catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	
	/**
	 * This native method declares checked exceptions of its own. The call to it is outside the
	 * try, so those exceptions propagate straight to the caller, and the wrapper's throws clause
	 * must keep listing them for that call to compile.
	 */
	private static native String setVideoStreamInterface(int sessionID, int interfaceID)
			throws IchInvalidSessionException, IchCameraModeException,
			IchNotSupportedException, IchUnknownException;
	
	
    /**
     * This method is used to set the video stream interface.
     * 
     * @param sessionID the ID of the session
     * @param interfaceID the interface type
     * @return true if the interface was set, otherwise false.
     * @throws IchInvalidSessionException
     * @throws IchCameraModeException
     * @throws IchNotSupportedException
     * @throws IchUnknownException
     */
	public static boolean setVideoStreamInterface_Jni(int sessionID, int interfaceID)
			throws IchInvalidSessionException, IchCameraModeException,
			IchNotSupportedException, IchUnknownException{

		String returnVal = setVideoStreamInterface(sessionID, interfaceID);
		// Decoding failures other than the four rethrown types are printed and yield false.
		boolean ret = false;
		try {
			ret = NativeValueExtractor.extractNativeBoolValue(returnVal);
			return ret;
		} catch (IchNotSupportedException e) {
			throw e;
		} catch (IchCameraModeException e) {
			throw e;
		} catch (IchUnknownException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
}
